package dialog;

public final class ExitCancelHandlers {

    /** A cancel keeps the app open; the dialog closes itself. */
    public static void onCancel(ExitDialog.ExitConfirmListener listener, BaseDialog dialog) {
    }
}
