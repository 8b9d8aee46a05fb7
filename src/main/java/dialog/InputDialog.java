/*
 * Builds a text-entry dialog on dialog_input. The constructor wires both buttons to the
 * TextConfirmListener, and the setters fill in the title, the optional message line, the hint, the
 * length limit and the starting text. The listener is read at click time, so it can be set at any
 * point before the user taps.
 */
package dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.main.R;

/**
 * A title, an optional message and a text field; confirm hands the text to the
 * TextConfirmListener.
 */
public class InputDialog extends DialogBuilder {

    private final EditText mInput;
    private TextConfirmListener mListener;

    public InputDialog(Context context) {
        super(context, R.layout.dialog_input);
        mInput = mDialog.findViewById(R.id.input);
        mDialog.setOnClickListener(v -> {
            if (mListener != null) {
                // The text is read when confirm is tapped, so it includes any edits and any
                // setContent call made after construction.
                mListener.onConfirm(mDialog, mInput.getText().toString());
            }
            // Closing after confirm is left to the dialog's auto-dismiss setting, while cancel
            // below always closes.
            mDialog.autoDismiss();
        }, R.id.btn_confirm);
        mDialog.setOnClickListener(v -> {
            if (mListener != null) {
                // The listener's default onCancel does nothing; the dismiss that follows is what
                // closes the dialog.
                mListener.onCancel(mDialog);
            }
            mDialog.dismiss();
        }, R.id.btn_cancel);
    }

    public InputDialog setTitle(int stringRes) {
        ((TextView) mDialog.findViewById(R.id.title)).setText(stringRes);
        return this;
    }

    /** A line between the title and the text field. */
    public InputDialog setMessage(int stringRes) {
        TextView message = mDialog.findViewById(R.id.message);
        message.setText(stringRes);
        // The message view stays in whatever visibility the layout gives it until this call shows
        // it.
        message.setVisibility(View.VISIBLE);
        return this;
    }

    /** The hint of the empty text field. */
    public InputDialog setMessageHint(int stringRes) {
        mInput.setHint(stringRes);
        return this;
    }

    public InputDialog setInputMax(int max) {
        // This replaces any filters the field already had. The length limit also applies to text
        // set later through setContent, which gets cut to max characters.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        return this;
    }

    public InputDialog setContent(String text) {
        mInput.setText(text);
        return this;
    }

    public InputDialog setListener(TextConfirmListener listener) {
        mListener = listener;
        return this;
    }
}
