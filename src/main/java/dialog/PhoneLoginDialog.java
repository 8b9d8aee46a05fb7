/*
 * Asks the user to confirm logging in with a phone number. The number fills the content line, and
 * the two buttons call the PhoneLoginListener.
 */
package dialog;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.main.R;

/**
 * Asks to confirm the login with the phone number shown.
 */
public class PhoneLoginDialog extends BaseDialog {

    public interface PhoneLoginListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
            PhoneLoginCancelHandlers.onCancel(this, dialog);
        }
    }

    public PhoneLoginDialog(Context context, String phone, PhoneLoginListener listener) {
        // Uses the shared dialog_common layout, so title, content and button ids match the other
        // dialogs.
        super(context, R.layout.dialog_common);
        ((TextView) findViewById(R.id.title)).setText(R.string.login_phone_confirm);
        ((TextView) findViewById(R.id.content)).setText(phone);
        // As in ExitDialog, listener::onCancel and listener::onConfirm are bound now, so the
        // listener must not be null. The confirm button reads the login string rather than a
        // generic confirm.
        setButtons(R.string.cancel, R.string.login, listener::onCancel, listener::onConfirm);
    }
}
