/*
 * Bridges a text-entry dialog to AuthActivity: a confirmed entry goes with its dialog to the
 * static AuthActivity.onBankConfirmed, and a cancel goes to the shared ConfirmCancelHandlers.
 */
package app.ui.listener;

import com.qualerel.main.activity.AuthActivity;

import dialog.BaseDialog;
import dialog.ConfirmCancelHandlers;
import dialog.TextConfirmListener;

public final class AuthBankListener implements TextConfirmListener {
    /**
     * Final, so every confirm reaches the activity this listener was built with.
     */
    public final AuthActivity activity;
    public AuthBankListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        ConfirmCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String text) {
        AuthActivity.onBankConfirmed(this.activity, baseDialog, text);
    }
}
