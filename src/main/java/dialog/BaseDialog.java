package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qualerel.main.R;

/**
 * A dialog with a layout of its own. With auto-dismiss on (the default) a confirm closes it;
 * with it off the listener decides.
 */
public class BaseDialog extends Dialog implements DialogAction {

    private boolean mAutoDismiss = true;

    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BaseDialog setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }

    /** Call after a confirm has been handed on. */
    protected void autoDismiss() {
        if (mAutoDismiss) {
            dismiss();
        }
    }

    /**
     * The two buttons of the common layout: each hands this dialog to its callback, then closes
     * it.
     */
    protected void setButtons(int cancelText, int confirmText, ConfirmListener onCancel, ConfirmListener onConfirm) {
        ((TextView) findViewById(R.id.btn_cancel)).setText(cancelText);
        ((TextView) findViewById(R.id.btn_confirm)).setText(confirmText);
        setOnClickListener(v -> {
            (v.getId() == R.id.btn_confirm ? onConfirm : onCancel).onConfirm(this);
            dismiss();
        }, R.id.btn_confirm, R.id.btn_cancel);
    }

    /** Sets the click listener of each given view. */
    protected void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}
