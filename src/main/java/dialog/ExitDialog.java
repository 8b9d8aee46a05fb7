/*
 * A yes/no dialog that asks whether to leave the app, built on dialog_common. Both buttons go
 * straight to the ExitConfirmListener.
 */
package dialog;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.main.R;

/**
 * Asks whether to leave the app.
 */
public class ExitDialog extends BaseDialog {

    public interface ExitConfirmListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
            ExitCancelHandlers.onCancel(this, dialog);
        }
    }

    /**
     * The method references below are evaluated here, so a null listener throws at construction,
     * not at the click.
     */
    public ExitDialog(Context context, ExitConfirmListener listener) {
        super(context, R.layout.dialog_common);
        ((TextView) findViewById(R.id.content)).setText(R.string.exit_tip);
        // The cancel text and handler come before the confirm ones, the same order
        // PhoneLoginDialog and TipDialog use.
        setButtons(R.string.cancel, R.string.confirm, listener::onCancel, listener::onConfirm);
    }
}
