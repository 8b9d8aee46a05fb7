/*
 * Forwards a text dialog's confirmed text with the dialog to UserHomeActivityText.onSignConfirmed
 * for the stored activity, while cancel is passed to ConfirmCancelHandlers with this listener.
 */
package app.ui.listener;

import com.qualerel.main.activity.UserHomeActivityText;

import dialog.BaseDialog;
import dialog.ConfirmCancelHandlers;
import dialog.TextConfirmListener;

public final class UserHomeSignListener implements TextConfirmListener {
    public final UserHomeActivityText activity;
    public UserHomeSignListener(UserHomeActivityText activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        ConfirmCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String text) {
        // The static call receives the activity fixed at construction as its first argument.
        UserHomeActivityText.onSignConfirmed(this.activity, baseDialog, text);
    }
}
