/*
 * The single callback a confirm button calls, given the dialog it belongs to.
 */
package dialog;

public interface ConfirmListener {

    void onConfirm(BaseDialog dialog);
}
