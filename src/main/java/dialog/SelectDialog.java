/*
 * Builds a list dialog on dialog_select by adding one TextView row per option to a LinearLayout.
 * The row at index current is marked selected. Each row's click handler sends its index and text
 * to the SelectListener, if one is set, and then asks the dialog to auto-dismiss.
 */
package dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualerel.common.utils.DpUtil;
import com.qualerel.main.R;

/**
 * A list of options with the current one marked. A tap hands the option's position and text to
 * the listener and closes the dialog.
 */
public class SelectDialog extends BaseDialog {

    private SelectListener mListener;

    public SelectDialog(Context context, String[] options, int current) {
        super(context, R.layout.dialog_select);
        LinearLayout list = findViewById(R.id.ll_select_options);
        for (int i = 0; i < options.length; i++) {
            // A copy of i that the click lambda can capture, since the loop variable changes with
            // each pass.
            int position = i;
            TextView option = new TextView(context);
            option.setText(options[i]);
            option.setTextSize(16);
            // A colour state list, so the text colour can follow the selected flag set just below.
            option.setTextColor(ContextCompat.getColorStateList(context, R.color.color_select_text));
            option.setPadding(DpUtil.dp2px(24), DpUtil.dp2px(12), DpUtil.dp2px(24), DpUtil.dp2px(12));
            // If current is outside 0..length-1, for example -1, no row is marked.
            option.setSelected(i == current);
            option.setOnClickListener(v -> {
                if (mListener != null) {
                    // The listener is read at tap time, so setListener may be called after
                    // construction; with no listener the tap only closes the dialog.
                    mListener.onSelected(this, position, options[position]);
                }
                autoDismiss();
            });
            list.addView(option);
        }
    }

    public SelectDialog setListener(SelectListener listener) {
        mListener = listener;
        return this;
    }
}
