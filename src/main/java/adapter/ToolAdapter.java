package adapter;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.main.R;
import com.qualerel.main.bean.MainMeListBean;

import base.DataAdapter;

/**
 * The cells of a grid of the "me" tab: the icon above the name, or, as background cards, the
 * image behind the name.
 */
public class ToolAdapter extends DataAdapter<MainMeListBean> {

    private final boolean mBackground;

    public ToolAdapter(Context context) {
        this(context, false);
    }

    public ToolAdapter(Context context, boolean background) {
        super(context);
        mBackground = background;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_main_me_tool;
    }

    @Override
    protected void onBind(ViewHolder holder, MainMeListBean item, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(item.getName());
        if (mBackground) {
            view.setBackground(item.getIcon());
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        }
    }
}
