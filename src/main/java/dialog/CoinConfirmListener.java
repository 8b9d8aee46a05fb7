package dialog;

/**
 * The listener of a coin purchase confirmation (a CommonDialogBuilder dialog).
 */
public interface CoinConfirmListener extends ConfirmListener {

    default void onCancel(BaseDialog dialog) {
        CoinCancelHandlers.onCancel(this, dialog);
    }
}
