/*
 * Passes the index picked in an option dialog to AuthActivity.onTypeSelected with the dialog and
 * stored activity, and routes cancels to OptionCancelHandlers.onCancel.
 */
package app.ui.listener;

import com.qualerel.main.activity.AuthActivity;

import dialog.BaseDialog;
import dialog.OptionCancelHandlers;
import dialog.OptionSelectListener;

public final class AuthTypeListener implements OptionSelectListener {
    public final AuthActivity activity;
    public AuthTypeListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        OptionCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onSelected(BaseDialog baseDialog, int index) {
        // The static handler receives the activity as its first argument.
        AuthActivity.onTypeSelected(this.activity, baseDialog, index);
    }
}
