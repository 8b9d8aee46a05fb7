/*
 * Handles a tip dialog for MyCoinActivity: confirm invokes MyCoinActivity.onTipConfirmed with the
 * stored activity and the dialog, and cancel is handed to TipCancelHandlers.
 */
package app.ui.listener;

import com.qualerel.main.activity.MyCoinActivity;

import dialog.BaseDialog;
import dialog.TipCancelHandlers;
import dialog.TipDialog;

public final class MyCoinTipListener implements TipDialog.TipConfirmListener {
    public final MyCoinActivity activity;
    public MyCoinTipListener(MyCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        TipCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // Only the dialog and activity are forwarded; the tip dialog supplies no value.
        MyCoinActivity.onTipConfirmed(this.activity, baseDialog);
    }
}
