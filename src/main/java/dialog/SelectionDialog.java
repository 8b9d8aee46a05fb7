/*
 * Builds a three-wheel picker on dialog_selection. Each NumberPicker shows one column's strings
 * and starts at that column's current index. Confirm sends the three picked indexes to the
 * listener, cancel calls its onCancel, and either button then dismisses the dialog.
 */
package dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.qualerel.main.R;

/**
 * A choice in three columns, starting at the given indexes; confirm hands the three chosen
 * indexes to the SelectionListener.
 */
public class SelectionDialog extends BaseDialog {

    public SelectionDialog(Context context, String[][] columns, int[] current, SelectionListener listener) {
        super(context, R.layout.dialog_selection);
        // There are always three pickers, so columns and current must each have at least three
        // entries.
        NumberPicker[] pickers = {findViewById(R.id.column_1), findViewById(R.id.column_2), findViewById(R.id.column_3)};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setMinValue(0);
            // The picker's values are the indexes 0..length-1, for example 0..11 for twelve
            // strings, and setDisplayedValues shows the strings in their place.
            pickers[i].setMaxValue(columns[i].length - 1);
            pickers[i].setDisplayedValues(columns[i]);
            pickers[i].setValue(current[i]);
        }
        // One handler serves both buttons and tells them apart by id. There is no null check, so
        // the listener must be non-null.
        setOnClickListener(v -> {
            if (v.getId() == R.id.btn_confirm) {
                listener.onSelected(this, pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue());
            } else {
                listener.onCancel(this);
            }
            // Calls dismiss, not autoDismiss, so either button always closes this dialog.
            dismiss();
        }, R.id.btn_confirm, R.id.btn_cancel);
    }
}
