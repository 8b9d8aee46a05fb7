/*
 * Tests MainMeViewHolder for logged-in users against the StandIn server. It checks the profile
 * fields and VIP styling shown after loadData, and the signature edit, which is saved to the
 * server and refused before the profile loads. It also covers the menu rows for authenticated and
 * unauthenticated users, copying the id, and the once-a-day sign-in dialogs. build only creates
 * the tab, and open also loads the profile and waits until the name shows.
 */
package app.dynamic.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.CommonAppContext;
import com.qualerel.main.R;
import com.qualerel.main.activity.AuthActivity;
import com.qualerel.main.activity.WalletActivity;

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
public class MainMeViewHolderTest {

    @Rule
    public StandIn standIn = new StandIn();
    private ActivityController<AppCompatActivity> controller;
    private MainMeViewHolder holder;

    /** Builds the tab for a user, before its profile is loaded. */
    private void build(String uid) {
        standIn.login(uid);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout root = new FrameLayout(controller.get());
        controller.get().setContentView(root);
        holder = new MainMeViewHolder(controller.get(), root);
        holder.addToParent();
    }

    /** Opens the tab as a user, once the profile is shown. */
    private void open(String uid) {
        build(uid);
        holder.loadData();
        // A non-empty name is the sign that the profile has reached the views.
        StandIn.await(() -> text(R.id.name).length() > 0);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) holder.findViewById(id)).getText().toString();
    }

    /** Taps a row of the menu list once it is laid out. */
    private void tapMenuRow(int position) {
        RecyclerView list = holder.findViewById(R.id.bottom_recycler);
        // RecyclerView binds its rows during layout, so the holder at the position can be null
        // until then.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsTheUserAndSavesANewSignature() {
        open("1001");
        // Each value shown comes from user 1001's record on the server. The name is red and "Renew
        // VIP" shows, the VIP styling this record gets.
        assertEquals("ID:1001", text(R.id.id_val));
        assertEquals("1", text(R.id.follow));
        assertEquals("120", text(R.id.heart_point));
        assertEquals("Renew VIP", text(R.id.vip_text));
        assertEquals(ContextCompat.getColor(holder.context, R.color.red), ((TextView) holder.findViewById(R.id.name)).getCurrentTextColor());
        assertEquals(View.VISIBLE, holder.findViewById(R.id.vip).getVisibility());
        // The sign-in button is hidden for user 1001; user 1002 gets it in
        // aManSignsInOnceADayAndAuthenticates.
        assertEquals(View.GONE, holder.findViewById(R.id.sign_in).getVisibility());
        // the other Me version's views stay hidden
        for (int id : new int[]{R.id.authentication, R.id.fans, R.id.banner, R.id.top_recycler}) {
            assertEquals(View.GONE, holder.findViewById(id).getVisibility());
        }

        holder.findViewById(R.id.signature).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with the current signature filled in. Confirming saves the new text on
        // the server, updates the view and closes the dialog.
        assertEquals("Hello there", ((EditText) dialog.findViewById(R.id.input)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input)).setText("Tea and books");
        dialog.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> text(R.id.signature).equals("Tea and books"));
        assertFalse(dialog.isShowing());
        assertEquals("Tea and books", standIn.server.user("1001").getString("signature"));
    }

    @Test
    public void theSignatureWaitsForTheProfile() {
        // Without loadData there is no profile, so tapping the signature opens no dialog.
        build("1001");
        holder.findViewById(R.id.signature).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOfAnAuthenticatedUserAndCopy() {
        open("1001");
        // invite, points, heartwarming, impression, chat settings: no auth row
        assertEquals(5, holder.bottomAdapter.getItemCount());
        // Row 1 of an authenticated user has type 5, and a tap on it opens WalletActivity.
        assertEquals(5, holder.bottomAdapter.getItem(1).getType());
        tapMenuRow(1);
        assertEquals(WalletActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        holder.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) holder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the user id on the system clipboard and shows a toast.
        assertEquals("1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", StandIn.lastToast());
    }

    @Test
    public void aManSignsInOnceADayAndAuthenticates() {
        open("1002");
        holder.findViewById(R.id.sign_in).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        // The first sign-in of the day opens a dialog with the streak count, 1 here. Dismissing it
        // and tapping again opens a second dialog saying the user has already signed in today.
        assertEquals("Signed in 1 days in a row", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("Signed in for today", ((TextView) first.findViewById(R.id.content)).getText().toString());
        first.findViewById(R.id.btn_confirm).performClick();
        holder.findViewById(R.id.sign_in).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals("You have signed in today already", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());

        // not yet authenticated: the row after points opens the form
        assertEquals("Authenticate now", holder.bottomAdapter.getItem(1).getName());
        tapMenuRow(1);
        // The form is started from the application context, so the intent is recorded on the
        // application's shadow and not on the activity's.
        assertEquals(AuthActivity.class.getName(), shadowOf(CommonAppContext.sInstance).getNextStartedActivity().getComponent().getClassName());
    }
}
