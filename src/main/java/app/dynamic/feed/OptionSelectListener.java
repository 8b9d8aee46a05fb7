/*
 * Connects a select dialog to SelectionHandler by passing each selection to the static
 * onOptionSelected, together with the stored owner and index, with the selected object cast to
 * String.
 */
package app.dynamic.feed;

import dialog.BaseDialog;
import dialog.SelectListener;

public final class OptionSelectListener implements SelectListener {
    public final SelectionHandler owner;
    public final int index;

    public OptionSelectListener(SelectionHandler selectionHandler, int index) {
        this.owner = selectionHandler;
        this.index = index;
    }

    @Override
    public final void onSelected(BaseDialog baseDialog, int position, Object object) {
        SelectionHandler.onOptionSelected(this.owner, this.index, baseDialog, position, (String) object);
    }
}
