/*
 * Drives the identity form. Text rows open an input dialog, option rows open a list of choices,
 * and the birthday row opens a three-column picker. Submit then sends a single request, which the
 * StandIn server stores under "auths". The tests read results back from the row TextViews and from
 * that stored JSON. Each test logs in as user 1001 through the rule before building the activity.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualerel.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /**
     * The rule supplies login, the server records and the last toast for each test.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** Opens a row's dialog, types the text and confirms; returns the dialog. */
    private static Dialog type(AuthActivity activity, int rowId, String text) {
        // The row click shows the dialog, so getLatestDialog returns that dialog. It is handed
        // back so callers can check whether confirm closed it: refused input leaves it showing.
        activity.findViewById(rowId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return dialog;
    }

    private static String row(AuthActivity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId)).getText().toString();
    }

    @Test
    public void theConfirmedValuesShowAndAreSubmittedInOneRequest() {
        standIn.login("1001");
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        type(activity, R.id.name, "Lily Chen");
        // Leading and trailing spaces are trimmed, the dialog closes, and the row shows the bare
        // 18 characters.
        assertFalse(type(activity, R.id.id_card, " 110101199001011234 ").isShowing());
        type(activity, R.id.bank_card, "6222000011112222");
        assertEquals("110101199001011234", row(activity, R.id.id_card));

        activity.findViewById(R.id.type).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_options)).getChildAt(1).performClick();
        activity.findViewById(R.id.status).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_options)).getChildAt(0).performClick();
        assertEquals("Passport", row(activity, R.id.type));
        // 31 February becomes the last day of the month
        activity.findViewById(R.id.birthday).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((NumberPicker) birthday.findViewById(R.id.column_2)).setValue(1);
        ((NumberPicker) birthday.findViewById(R.id.column_3)).setValue(30);
        birthday.findViewById(R.id.btn_confirm).performClick();
        assertEquals("1990-02-28", row(activity, R.id.birthday));

        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting is asynchronous. The activity finishes once the request has been answered, so
        // the stored form is read only after that.
        StandIn.await(activity::isFinishing);
        // Only one request is expected, so the first "auths" entry holds the whole form.
        JSONObject form = standIn.server.list("auths").getJSONObject(0);
        assertEquals("1001", form.getString("uid"));
        assertEquals("110101199001011234", form.getString("idcard"));
        assertEquals(1, form.getIntValue("type"));
        assertEquals(0, form.getIntValue("status"));
        assertEquals("1990-02-28", form.getString("birthday"));
    }

    @Test
    public void anEmptyTextIsRefusedAndTheDialogStays() {
        standIn.login("1001");
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Text of only spaces is refused after trimming. The dialog stays open, a toast explains
        // why, and the row keeps its empty text.
        assertTrue(type(activity, R.id.id_card, "  ").isShowing());
        assertEquals("Please enter some text", StandIn.lastToast());
        assertEquals("", row(activity, R.id.id_card));
    }
}
