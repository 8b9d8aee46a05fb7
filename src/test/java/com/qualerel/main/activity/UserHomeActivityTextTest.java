/*
 * Drives the user's own text home page under Robolectric against the StandIn rule's per-test
 * server. The test logs in, asks RouteUtil to open the page, and builds the activity from the
 * intent the app context recorded. It waits for the name and the post list to arrive, then edits
 * the signature and the name through their dialogs. Each edit is judged by the server's user
 * record as well as by the label.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.CommonAppContext;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.main.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTextTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ActivityController<UserHomeActivityText> controller;

    /** The posts list leaves the event bus. */
    @After
    public void destroy() {
        controller.destroy();
    }

    /** Opens the page that RouteUtil started, once its user and posts are there. */
    private UserHomeActivityText opened(int posts) {
        Intent intent = shadowOf(CommonAppContext.sInstance).getNextStartedActivity();
        // setup() runs create, start and resume, so the page sends its requests here; their
        // answers come on other threads and reach the views only when await idles the main looper.
        controller = Robolectric.buildActivity(UserHomeActivityText.class, intent).setup();
        UserHomeActivityText activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_status_list);
        StandIn.await(() -> text(activity, R.id.name).length() > 0 && list.getAdapter().getItemCount() == posts);
        return activity;
    }

    private static String text(UserHomeActivityText activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a text, types into its dialog and confirms; returns the dialog. */
    private static Dialog edit(UserHomeActivityText activity, int id, String text) {
        activity.findViewById(id).performClick();
        // The click shows the dialog at once, so the latest dialog is the one for this text; both
        // edits use the same input and confirm ids.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return dialog;
    }

    @Test
    public void aNewSignatureOnOnesOwnHomeIsSavedAndShown() {
        standIn.login("1001");
        RouteUtil.forwardEdit();
        UserHomeActivityText activity = opened(4);
        assertEquals("Lily", text(activity, R.id.name));
        assertEquals("Hello there", text(activity, R.id.signature));

        Dialog dialog = edit(activity, R.id.signature, "Tea and books");
        // The test takes the dialog closing as the sign that the save finished; reading the label
        // before that could still give the old text.
        StandIn.await(() -> !dialog.isShowing());
        assertEquals("Tea and books", text(activity, R.id.signature));
        assertEquals("Tea and books", standIn.server.user("1001").getString("signature"));

        // an empty name is refused: the dialog stays and the name is kept
        Dialog name = edit(activity, R.id.name, " ");
        StandIn.await(() -> "A name has 1 to 20 characters".equals(StandIn.lastToast()));
        // A single space must count as empty: the open dialog and the unchanged server name show
        // the refusal came before any save.
        assertTrue(name.isShowing());
        assertEquals("Lily", standIn.server.user("1001").getString("userNiceName"));
    }
}
