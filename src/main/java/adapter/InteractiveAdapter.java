/*
 * Binds one interactive message per row of item_interactive: the sender's avatar loaded through
 * ImgLoader, then the sender's name, the message content and its add time as the bean gives them.
 * No click handling is set here.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.common.glide.ImgLoader;
import com.qualerel.main.R;
import com.qualerel.main.bean.InteractiveDataBean;

import base.DataAdapter;

/**
 * The interactive messages: each sender's avatar and name, what they did, and when.
 */
public class InteractiveAdapter extends DataAdapter<InteractiveDataBean> {

    public InteractiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_interactive;
    }

    @Override
    protected void onBind(ViewHolder holder, InteractiveDataBean bean, int position) {
        ImgLoader.display(mContext, bean.getAvatarThumb(), holder.get(R.id.avatar));
        holder.<TextView>get(R.id.name).setText(bean.getUserNiceName());
        holder.<TextView>get(R.id.content).setText(bean.getContent());
        holder.<TextView>get(R.id.time).setText(bean.getAddtime());
    }
}
