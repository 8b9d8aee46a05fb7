package dialog;

import android.content.Context;

/**
 * Builds a dialog of a layout through a chain of setters; show() shows it.
 */
public class DialogBuilder {

    protected final BaseDialog mDialog;

    public DialogBuilder(Context context, int layoutId) {
        mDialog = new BaseDialog(context, layoutId);
    }

    public DialogBuilder setAutoDismiss(boolean autoDismiss) {
        mDialog.setAutoDismiss(autoDismiss);
        return this;
    }

    public BaseDialog show() {
        mDialog.show();
        return mDialog;
    }
}
