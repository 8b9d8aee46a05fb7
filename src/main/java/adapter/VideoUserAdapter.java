/*
 * Binds each user to an item_video_user row with avatar and name. On every bind it sets two click
 * listeners that report to the VideoUserActionListener: the row reports the user, and the video
 * button reports the user and its current position. Nothing happens while no listener is set.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import com.qualerel.common.glide.ImgLoader;
import com.qualerel.im.bean.ImUserBean;
import com.qualerel.main.R;

import base.DataAdapter;

/**
 * The users with video recordings: a tap on a row opens the chat, the video button starts a call.
 */
public class VideoUserAdapter extends DataAdapter<ImUserBean> {

    public interface VideoUserActionListener {
        void onItemClicks(ImUserBean entity);

        void onItemVideo(ImUserBean entity, int position);
    }

    private VideoUserActionListener mActionListener;

    public VideoUserAdapter(Context context) {
        super(context);
    }

    public void setActionListener(VideoUserActionListener listener) {
        mActionListener = listener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_video_user;
    }

    @Override
    protected void onBind(ViewHolder holder, ImUserBean item, int position) {
        ImgLoader.display(mContext, item.getAvatar(), holder.get(R.id.avatar));
        holder.<TextView>get(R.id.name).setText(item.getUserNiceName());
        // This replaces the click listener DataAdapter set on the row at creation, so the
        // adapter's OnItemClickListener never fires for these rows.
        holder.itemView.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onItemClicks(item);
            }
        });
        holder.get(R.id.btn_video).setOnClickListener(v -> {
            if (mActionListener != null) {
                // The position is read at click time and is RecyclerView.NO_POSITION while the row
                // is being removed.
                mActionListener.onItemVideo(item, holder.getBindingAdapterPosition());
            }
        });
    }
}
