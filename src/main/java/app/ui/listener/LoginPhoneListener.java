/*
 * Adapts the phone-login dialog's callbacks for LoginPhoneActivitys: confirm calls the static
 * LoginPhoneActivitys.onPhoneLoginConfirmed with the stored activity and dialog, and cancel goes
 * to PhoneLoginCancelHandlers.
 */
package app.ui.listener;

import com.qualerel.main.activity.LoginPhoneActivitys;

import dialog.BaseDialog;
import dialog.PhoneLoginCancelHandlers;
import dialog.PhoneLoginDialog;

public final class LoginPhoneListener implements PhoneLoginDialog.PhoneLoginListener {
    public final LoginPhoneActivitys activity;
    public LoginPhoneListener(LoginPhoneActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        PhoneLoginCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // No text is passed; the handler receives only the activity and dialog.
        LoginPhoneActivitys.onPhoneLoginConfirmed(this.activity, baseDialog);
    }
}
