package dialog;

public final class OptionCancelHandlers {

    /** A cancel keeps the choice as it was; the dialog closes itself. */
    public static void onCancel(OptionSelectListener listener, BaseDialog dialog) {
    }
}
