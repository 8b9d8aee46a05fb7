/*
 * Authentication form. Name, id card and bank card rows open text dialogs that stay open until the
 * text is not blank, type and status open single choice dialogs, and birthday opens a three column
 * picker. The static onXxx methods take the activity and write the confirmed value into its row
 * and fields. Submit reads the rows' text together with mType, mStatus and mBirthdayText and sends
 * them in one call; on success it toasts and closes, otherwise it shows the server's message.
 */
package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;

import java.util.Calendar;
import java.util.Locale;

import api.UserSignatureApi;
import app.ui.listener.AuthBankListener;
import app.ui.listener.AuthIdListener;
import app.ui.listener.AuthNameListener;
import app.ui.listener.AuthSelectListener;
import app.ui.listener.AuthStatusListener;
import app.ui.listener.AuthTypeListener;
import dialog.BaseDialog;
import dialog.InputDialog;
import dialog.SelectDialog;
import dialog.SelectionDialog;
import dialog.TextConfirmListener;

/**
 * The authentication form: each row opens its dialog and shows the confirmed value; submit sends
 * the whole form in one request.
 */
public class AuthActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * First year of the birthday picker; with 61 entries the year column runs from 1950 to 2010.
     */
    private static final int FIRST_YEAR = 1950;

    /**
     * -1 means no choice yet; it is the dialog's preselection and is sent as is if the user never
     * picks.
     */
    private int mType = -1;
    private int mStatus = -1;
    /** Birthday as indexes of the year, month and day columns. */
    private int[] mBirthday = {40, 0, 0};
    /**
     * Empty until a date is confirmed, and then submitted as this empty text.
     */
    private String mBirthdayText = "";

    public static void forward(Context context) {
        context.startActivity(new Intent(context, AuthActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.auth_title);
        setContentView(R.layout.activity_auth);
        // Every row and the submit button share this one listener, which dispatches on the view
        // id.
        for (int id : new int[]{R.id.name, R.id.id_card, R.id.bank_card, R.id.type, R.id.status, R.id.birthday, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.name) {
            // The row id picks the TextView whose current text fills the dialog.
            input(R.string.auth_name, id, new AuthNameListener(this));
        } else if (id == R.id.id_card) {
            input(R.string.auth_id, id, new AuthIdListener(this));
        } else if (id == R.id.bank_card) {
            input(R.string.auth_bank, id, new AuthBankListener(this));
        } else if (id == R.id.type) {
            // The stored index preselects the last choice.
            new SelectDialog(this, getResources().getStringArray(R.array.auth_type_options), mType).setListener(new AuthTypeListener(this)).show();
        } else if (id == R.id.status) {
            new SelectDialog(this, getResources().getStringArray(R.array.auth_status_options), mStatus).setListener(new AuthStatusListener(this)).show();
        } else if (id == R.id.birthday) {
            // Every month gets 31 days here; onOptionsSelected moves a day past a month's end back
            // to its last day.
            String[][] columns = {numbers(FIRST_YEAR, 61), numbers(1, 12), numbers(1, 31)};
            new SelectionDialog(this, columns, mBirthday, new AuthSelectListener(this)).show();
        } else if (id == R.id.btn_submit) {
            // Rows are sent as displayed, so a row never set sends its layout text, and type or
            // status never chosen send -1.
            UserSignatureApi.setAuth(text(R.id.name), text(R.id.id_card), text(R.id.bank_card), mType, mStatus, mBirthdayText, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Code 0 is success: toast and close the form; any other code shows the server
                    // message and keeps the form open.
                    if (code == 0) {
                        ToastUtil.show(R.string.auth_submitted);
                        finish();
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            });
        }
    }

    /**
     * Consecutive numbers as text, e.g. numbers(1, 12) gives 1 to 12.
     */
    private static String[] numbers(int from, int count) {
        String[] numbers = new String[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = String.valueOf(from + i);
        }
        return numbers;
    }

    private String text(int rowId) {
        return ((TextView) findViewById(rowId)).getText().toString();
    }

    /** The dialog stays open until its text is accepted. */
    private void input(int title, int rowId, TextConfirmListener listener) {
        // Auto dismiss is off so setText can refuse blank text with the dialog still open.
        new InputDialog(this).setTitle(title).setContent(text(rowId)).setListener(listener).setAutoDismiss(false).show();
    }

    /** Shows a non-empty text in its row and closes the dialog; an empty one is refused. */
    private void setText(BaseDialog dialog, int rowId, String text) {
        // Text made only of spaces counts as empty and leaves the dialog open.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.show(R.string.auth_empty);
            return;
        }
        ((TextView) findViewById(rowId)).setText(text.trim());
        // The dialog closes only after the trimmed text is in its row.
        dialog.dismiss();
    }

    /**
     * Static, taking the activity explicitly, so each confirm lands in the given activity's row.
     */
    public static void onNameConfirmed(AuthActivity activity, BaseDialog dialog, String text) {
        activity.setText(dialog, R.id.name, text);
    }

    public static void onIdConfirmed(AuthActivity activity, BaseDialog dialog, String text) {
        activity.setText(dialog, R.id.id_card, text);
    }

    public static void onBankConfirmed(AuthActivity activity, BaseDialog dialog, String text) {
        activity.setText(dialog, R.id.bank_card, text);
    }

    public static void onTypeSelected(AuthActivity activity, BaseDialog dialog, int index) {
        // Kept so the next dialog preselects it; the index reads the same array the dialog showed.
        activity.mType = index;
        ((TextView) activity.findViewById(R.id.type)).setText(activity.getResources().getStringArray(R.array.auth_type_options)[index]);
    }

    public static void onStatusSelected(AuthActivity activity, BaseDialog dialog, int index) {
        activity.mStatus = index;
        ((TextView) activity.findViewById(R.id.status)).setText(activity.getResources().getStringArray(R.array.auth_status_options)[index]);
    }

    /** Year, month and day indexes; a day past the month's end becomes its last day. */
    public static void onOptionsSelected(AuthActivity activity, BaseDialog dialog, int yearIndex, int monthIndex, int dayIndex) {
        // Kept as indexes so the next picker opens on this choice.
        activity.mBirthday = new int[]{yearIndex, monthIndex, dayIndex};
        Calendar month = Calendar.getInstance();
        // Clearing all fields leaves only the year and month set below to decide the month's
        // length.
        month.clear();
        // Calendar months start at 0, as the month index does; day 1 avoids rolling into the next
        // month.
        month.set(FIRST_YEAR + yearIndex, monthIndex, 1);
        // For example year 50, month 1 and day 30 is 2000, February and day 31; February 2000 has
        // 29 days, so the day becomes 29 and the text 2000-02-29.
        int day = Math.min(dayIndex + 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Locale.US keeps the digits ASCII whatever the device language.
        activity.mBirthdayText = String.format(Locale.US, "%d-%02d-%02d", FIRST_YEAR + yearIndex, monthIndex + 1, day);
        ((TextView) activity.findViewById(R.id.birthday)).setText(activity.mBirthdayText);
    }
}
