package dialog;

/**
 * A SelectDialog listener that wants only the index of the chosen option.
 */
public interface OptionSelectListener extends SelectListener {

    void onSelected(BaseDialog dialog, int index);

    @Override
    default void onSelected(BaseDialog dialog, int position, Object data) {
        onSelected(dialog, position);
    }

    default void onCancel(BaseDialog dialog) {
        OptionCancelHandlers.onCancel(this, dialog);
    }
}
