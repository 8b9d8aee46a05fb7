package dialog;

public interface SelectListener {

    /** data is the option the user tapped, at position. */
    void onSelected(BaseDialog dialog, int position, Object data);
}
