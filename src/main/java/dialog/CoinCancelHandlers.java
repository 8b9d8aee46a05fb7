package dialog;

public final class CoinCancelHandlers {

    /** A cancel buys nothing; the dialog closes itself. */
    public static void onCancel(CoinConfirmListener listener, BaseDialog dialog) {
    }
}
