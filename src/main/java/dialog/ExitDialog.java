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

    public ExitDialog(Context context, ExitConfirmListener listener) {
        super(context, R.layout.dialog_common);
        ((TextView) findViewById(R.id.content)).setText(R.string.exit_tip);
        ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.cancel);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.confirm);
        setOnClickListener(v -> {
            if (v.getId() == R.id.btn_confirm) {
                listener.onConfirm(this);
            } else {
                listener.onCancel(this);
            }
            dismiss();
        }, R.id.btn_confirm, R.id.btn_cancel);
    }
}
