package dialog;

public final class TipCancelHandlers {

    /** A cancel only closes the tip; the dialog closes itself. */
    public static void onCancel(TipDialog.TipConfirmListener listener, BaseDialog dialog) {
    }
}
