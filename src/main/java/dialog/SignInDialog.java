package dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.common.bean.SignInInfoBean;
import com.qualerel.common.utils.DpUtil;
import com.qualerel.main.R;

import java.util.List;

/**
 * The daily sign-in: its title, the days of the week signed so far, and whether this time signed
 * the user in. Confirm hands on to the listener.
 */
public class SignInDialog extends BaseDialog {

    private ConfirmListener mListener;

    public SignInDialog(Context context) {
        super(context, R.layout.dialog_sign_in);
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirm(this);
            }
            autoDismiss();
        }, R.id.btn_confirm);
    }

    public SignInDialog setTip(String tip) {
        ((TextView) findViewById(R.id.title)).setText(tip);
        return this;
    }

    /** True when this time signed the user in, false when an earlier time today did. */
    public SignInDialog setSigin(boolean signed) {
        ((TextView) findViewById(R.id.content)).setText(signed ? R.string.sign_in_done : R.string.sign_in_before);
        return this;
    }

    /** A cell a day, the signed days marked. */
    public SignInDialog setList(List<SignInInfoBean.Day> days) {
        LinearLayout row = findViewById(R.id.days);
        for (SignInInfoBean.Day day : days) {
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(day.day));
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(day.signed ? R.color.color_FF5C8D : R.color.color_EEEEEE);
            row.addView(cell, new LinearLayout.LayoutParams(0, DpUtil.dp2px(32), 1));
        }
        return this;
    }

    public SignInDialog setListener(ConfirmListener listener) {
        mListener = listener;
        return this;
    }
}
