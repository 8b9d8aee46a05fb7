/*
 * Ties the exit dialog to MainActivity: confirming calls MainActivity.onExitConfirmed with the
 * held activity and the dialog, while cancelling is delegated to ExitCancelHandlers.
 */
package app.ui.listener;

import com.qualerel.main.activity.MainActivity;

import dialog.BaseDialog;
import dialog.ExitCancelHandlers;
import dialog.ExitDialog;

public final class MainExitListener implements ExitDialog.ExitConfirmListener {
    public final MainActivity activity;
    public MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        ExitCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // Confirmation carries no value beyond the dialog itself.
        MainActivity.onExitConfirmed(this.activity, baseDialog);
    }
}
