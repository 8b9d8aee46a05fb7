package dialog;

public final class SelectCancelHandlers {

    /** A cancel keeps the choice as it was; the dialog closes itself. */
    public static void onCancel(SelectionListener listener, BaseDialog dialog) {
    }
}
