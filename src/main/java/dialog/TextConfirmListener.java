package dialog;

/**
 * The listener of a text input dialog: onConfirm gets the text.
 */
public interface TextConfirmListener {

    void onConfirm(BaseDialog dialog, String text);

    default void onCancel(BaseDialog dialog) {
        ConfirmCancelHandlers.onCancel(this, dialog);
    }
}
