package dialog;

/**
 * The listener of a three-column choice: onSelected gets the index chosen in each column.
 */
public interface SelectionListener {

    void onSelected(BaseDialog dialog, int first, int second, int third);

    default void onCancel(BaseDialog dialog) {
        SelectCancelHandlers.onCancel(this, dialog);
    }
}
