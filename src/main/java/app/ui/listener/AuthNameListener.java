/*
 * Connects a text dialog to AuthActivity: confirming sends the dialog and its text to
 * AuthActivity.onNameConfirmed, and cancelling defers to ConfirmCancelHandlers.onCancel.
 */
package app.ui.listener;

import com.qualerel.main.activity.AuthActivity;

import dialog.BaseDialog;
import dialog.ConfirmCancelHandlers;
import dialog.TextConfirmListener;

public final class AuthNameListener implements TextConfirmListener {
    /**
     * Target of every confirmation, fixed at construction.
     */
    public final AuthActivity activity;
    public AuthNameListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        ConfirmCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String text) {
        AuthActivity.onNameConfirmed(this.activity, baseDialog, text);
    }
}
