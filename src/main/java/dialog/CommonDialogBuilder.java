/*
 * Builds a general-purpose dialog on the dialog_common layout: the constructor creates the
 * BaseDialog and wires both buttons, each setter changes one view and returns the builder for
 * chaining, and show() displays it. Confirm calls the ConfirmListener, if one is set, before
 * asking the dialog to auto-dismiss. Cancel only dismisses and calls no listener. The listener
 * field is read when the button is clicked, so setListener may come before or after show().
 */
package dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualerel.main.R;

/**
 * A title, a message and confirm/cancel buttons. An empty cancel text hides the cancel button.
 */
public class CommonDialogBuilder {

    /**
     * Created once in the constructor; every setter edits views inside it, so the builder and the
     * returned dialog share the same views.
     */
    private final BaseDialog mDialog;
    /**
     * Null until setListener; a confirm click with no listener still closes the dialog through
     * autoDismiss.
     */
    private ConfirmListener mListener;

    public CommonDialogBuilder(Activity activity) {
        mDialog = new BaseDialog(activity, R.layout.dialog_common);
        // This listener is registered only for btn_confirm, so the id check always passes today;
        // it keeps other buttons from firing onConfirm if more ids are added.
        mDialog.setOnClickListener(v -> {
            if (v.getId() == R.id.btn_confirm && mListener != null) {
                mListener.onConfirm(mDialog);
            }
            mDialog.autoDismiss();
        }, R.id.btn_confirm);
        // Cancel skips the listener and dismisses directly, whatever the auto-dismiss setting.
        mDialog.setOnClickListener(v -> mDialog.dismiss(), R.id.btn_cancel);
    }

    /**
     * Looks the view up again on each call; the ids are TextViews in dialog_common.
     */
    private TextView text(int id) {
        return mDialog.findViewById(id);
    }

    public CommonDialogBuilder setTitle(int stringRes) {
        text(R.id.title).setText(stringRes);
        return this;
    }

    public CommonDialogBuilder setMessage(CharSequence message) {
        text(R.id.content).setText(message);
        return this;
    }

    public CommonDialogBuilder setMessageGravity(int gravity) {
        text(R.id.content).setGravity(gravity);
        return this;
    }

    public CommonDialogBuilder setConfirm(int stringRes) {
        text(R.id.btn_confirm).setText(stringRes);
        return this;
    }

    public CommonDialogBuilder setConfirmBg(int drawableRes) {
        text(R.id.btn_confirm).setBackgroundResource(drawableRes);
        return this;
    }

    public CommonDialogBuilder setConfirmColor(int colorRes) {
        // The colour resource is resolved against the dialog's context, so a themed colour follows
        // the dialog's theme.
        text(R.id.btn_confirm).setTextColor(ContextCompat.getColor(mDialog.getContext(), colorRes));
        return this;
    }

    public CommonDialogBuilder setCancel(CharSequence text) {
        text(R.id.btn_cancel).setText(text);
        // TextUtils.isEmpty is true for both null and "", so either hides the cancel button; any
        // other text shows it again.
        text(R.id.btn_cancel).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialogBuilder setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialogBuilder setListener(ConfirmListener listener) {
        mListener = listener;
        return this;
    }

    public BaseDialog show() {
        mDialog.show();
        return mDialog;
    }
}
