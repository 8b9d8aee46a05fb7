/*
 * Shows a message with a cancel button and a confirm button whose text the caller chooses, and
 * passes both taps to the TipConfirmListener.
 */
package dialog;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.main.R;

/**
 * A message with cancel and a confirm button of the given text.
 */
public class TipDialog extends BaseDialog {

    public interface TipConfirmListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
            TipCancelHandlers.onCancel(this, dialog);
        }
    }

    public TipDialog(Context context, int message, int confirm, TipConfirmListener listener) {
        super(context, R.layout.dialog_common);
        ((TextView) findViewById(R.id.content)).setText(message);
        // The confirm button gets the version_btn background instead of the layout's default.
        findViewById(R.id.btn_confirm).setBackgroundResource(R.drawable.version_btn);
        // message and confirm are string resource ids. The handlers are bound here, so the
        // listener must not be null.
        setButtons(R.string.cancel, confirm, listener::onCancel, listener::onConfirm);
    }
}
