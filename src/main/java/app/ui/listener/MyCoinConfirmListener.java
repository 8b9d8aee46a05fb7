/*
 * Links a coin confirmation dialog to MyCoinActivity, sending confirm to
 * MyCoinActivity.onCoinConfirmed with the held activity and dialog, and cancel to
 * CoinCancelHandlers.onCancel.
 */
package app.ui.listener;

import com.qualerel.main.activity.MyCoinActivity;

import dialog.BaseDialog;
import dialog.CoinCancelHandlers;
import dialog.CoinConfirmListener;

public final class MyCoinConfirmListener implements CoinConfirmListener {
    public final MyCoinActivity activity;
    public MyCoinConfirmListener(MyCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        CoinCancelHandlers.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // The static handler needs the activity passed as an argument.
        MyCoinActivity.onCoinConfirmed(this.activity, baseDialog);
    }
}
