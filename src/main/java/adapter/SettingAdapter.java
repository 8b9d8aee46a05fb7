/*
 * Binds each menu entry to item_main_me_setting, whose root view is used as the TextView: the
 * entry's name becomes its text and its icon a left drawable at intrinsic size.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.main.R;
import com.qualerel.main.bean.MainMeListBean;

import base.DataAdapter;

/**
 * The rows of the "me" tab's menu list: the icon before the name.
 */
public class SettingAdapter extends DataAdapter<MainMeListBean> {

    public SettingAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_main_me_setting;
    }

    @Override
    protected void onBind(ViewHolder holder, MainMeListBean item, int position) {
        // The item layout's root must be a TextView, or this cast throws ClassCastException.
        TextView view = (TextView) holder.itemView;
        view.setText(item.getName());
        view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
    }
}
