package dialog;

public final class ConfirmCancelHandlers {

    /** A cancel keeps the text unused; the dialog closes itself. */
    public static void onCancel(TextConfirmListener listener, BaseDialog dialog) {
    }
}
