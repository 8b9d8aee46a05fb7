package app.dynamic.feed;

import android.content.Context;

import dialog.BaseDialog;
import dialog.SelectDialog;

/**
 * Keeps the user's choice in each of its option lists. show(context, index) offers list index in
 * a select dialog with the kept choice marked; a tap on an option keeps it.
 */
public class SelectionHandler {

    private final String[][] mOptions;
    private final int[] mChosen;

    public SelectionHandler(String[]... options) {
        mOptions = options;
        mChosen = new int[options.length];
    }

    public void show(Context context, int index) {
        new SelectDialog(context, mOptions[index], mChosen[index])
                .setListener(new OptionSelectListener(this, index))
                .show();
    }

    static void onOptionSelected(SelectionHandler owner, int index, BaseDialog dialog, int position, String value) {
        owner.mChosen[index] = position;
    }
}
