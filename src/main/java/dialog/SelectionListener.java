package dialog;

/**
 * The listener of a three-column choice: onSelected gets the index chosen in each column.
 */
public interface SelectionListener {

    void onSelected(BaseDialog dialog, int i, int i1, int i2);

    default void onCancel(BaseDialog dialog) {
        SelectCancelHandlers.onCancel(this, dialog);
    }
}
