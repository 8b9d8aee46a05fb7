/*
 * Relays a year, month and day picked in a selection dialog to AuthActivity.onOptionsSelected
 * along with the dialog and the stored activity, and sends cancels to SelectCancelHandlers.
 */
package app.ui.listener;

import com.qualerel.main.activity.AuthActivity;

import dialog.BaseDialog;
import dialog.SelectCancelHandlers;
import dialog.SelectionListener;

public final class AuthSelectListener implements SelectionListener {
    public final AuthActivity activity;
    public AuthSelectListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        SelectCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onSelected(BaseDialog baseDialog, int year, int month, int day) {
        // The three date parts are forwarded unchanged, in the order received.
        AuthActivity.onOptionsSelected(this.activity, baseDialog, year, month, day);
    }
}
