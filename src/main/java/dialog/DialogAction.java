package dialog;

/**
 * What a dialog listener may do with the dialog that called it.
 */
public interface DialogAction {

    void dismiss();
}
