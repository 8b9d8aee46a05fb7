/*
 * Binds the item_dynamic layout for each DynamicBean post row: the author's avatar, a display name
 * that prefers the remark, a followed badge, the text, a voice icon, an inline video and a
 * combined likes/comments line. A tap on the voice icon calls the ActionListener with the icon and
 * the item, so the caller can drive playback from outside the adapter. getKey gives a string
 * unique to this adapter instance, built from the feed type and the object's identity hash.
 */
package ra;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qualerel.common.bean.UserBean;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.common.utils.StringUtil;
import com.qualerel.dynamic.bean.DynamicBean;
import com.qualerel.main.R;

import base.DataAdapter;

/**
 * The rows of a post list: author (remark before name, and whether followed), text, voice icon,
 * video, like and comment counts. A tap on the voice icon goes to the action listener.
 */
public class DynamicAdapter extends DataAdapter<DynamicBean> {

    /**
     * Only onVoiceClicks is called from this adapter; onVIDEODelete is left for the implementer's
     * own use.
     */
    public interface ActionListener {
        void onVIDEODelete(DynamicBean item);

        void onVoiceClicks(ImageView imageView, DynamicBean item);
    }

    /** Names this list's videos in VideoPlayManager. */
    private final String mKey;
    private ActionListener mActionListener;

    public DynamicAdapter(Context context, int feedType) {
        super(context);
        // For feed type 2 the key looks like "dynamic2@" followed by the hex identity hash, so two
        // adapters of the same feed type still get different keys.
        mKey = "dynamic" + feedType + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    public String getKey() {
        return mKey;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_dynamic;
    }

    @Override
    protected void onBind(ViewHolder holder, DynamicBean item, int position) {
        // getUserinfo must not return null, or the lines below throw.
        UserBean user = item.getUserinfo();
        ImgLoader.display(mContext, user.getAvatarThumb(), holder.get(R.id.iv_dynamic_avatar));
        // Shows the remark when it is non-empty and the nickname otherwise.
        holder.<TextView>get(R.id.tv_dynamic_name).setText(StringUtil.isEmpty(user.getRemarks()) ? user.getUserNiceName() : user.getRemarks());
        // The followed badge shows only when attent2 is exactly 1.
        holder.get(R.id.tv_dynamic_followed).setVisibility(user.getAttent2() == 1 ? View.VISIBLE : View.GONE);
        holder.<TextView>get(R.id.tv_dynamic_content).setText(item.getContent());
        ImageView voice = holder.get(R.id.iv_dynamic_voice);
        voice.setVisibility(StringUtil.isEmpty(item.getVoice()) ? View.GONE : View.VISIBLE);
        // The item is captured at bind time, so the tap reports the post this row currently shows;
        // the listener is read at tap time and may be null.
        voice.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onVoiceClicks(voice, item);
            }
        });
        VideoView video = holder.get(R.id.video_item_player);
        video.setVisibility(StringUtil.isEmpty(item.getVideo()) ? View.GONE : View.VISIBLE);
        // a row rebound for a like or a comment keeps its video where it is
        if (!StringUtil.isEmpty(item.getVideo()) && !item.getVideo().equals(video.getTag())) {
            video.setTag(item.getVideo());
            video.setVideoPath(item.getVideo());
        }
        TextView likes = holder.get(R.id.tv_dynamic_likes);
        // One formatted string holds both counts, likes first and comments second.
        likes.setText(mContext.getString(R.string.dynamic_likes_comments, item.getLikes(), item.getComments()));
        // The selected state marks the likes line when the current user has liked the post (islike
        // is 1).
        likes.setSelected(item.getIslike() == 1);
    }
}
