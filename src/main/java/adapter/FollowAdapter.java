/*
 * Binds one user per row of item_follow and routes taps to a FollowActionListener. The row tap is
 * set up once in the constructor through DataAdapter's item click and reports the item at the
 * tapped position. The follow button's click is set on every bind and reports the bound item. The
 * button's look comes from attent2; updateItem changes that value in the data list and rebinds
 * each row it touched.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.common.bean.UserBean;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.main.R;

import java.util.List;

import base.DataAdapter;

/**
 * Rows of users (follows or fans) with a follow button; a tap on a row or on the button reaches
 * the FollowActionListener.
 */
public class FollowAdapter extends DataAdapter<UserBean> {

    public interface FollowActionListener {
        void onItemClick(UserBean bean);

        void onFollowClick(UserBean bean);
    }

    /**
     * May be null, and then both kinds of tap do nothing.
     */
    private FollowActionListener mActionListener;

    public FollowAdapter(Context context) {
        super(context);
        setOnItemClickListener((recyclerView, itemView, position) -> {
            if (mActionListener != null) {
                mActionListener.onItemClick(getItem(position));
            }
        });
    }

    public void setActionListener(FollowActionListener listener) {
        mActionListener = listener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_follow;
    }

    @Override
    protected void onBind(ViewHolder holder, UserBean item, int position) {
        ImgLoader.display(mContext, item.getAvatarThumb(), holder.<ImageView>get(R.id.avatar));
        holder.<TextView>get(R.id.name).setText(item.getUserNiceName());
        holder.<TextView>get(R.id.sign).setText(item.getSignature());
        TextView follow = holder.get(R.id.btn_follow);
        // An attent2 of 1 selects the button and shows the following text; any other value, such
        // as 0, leaves it unselected with the follow text.
        follow.setSelected(item.getAttent2() == 1);
        follow.setText(item.getAttent2() == 1 ? R.string.following : R.string.follow);
        follow.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.onFollowClick(item);
            }
        });
    }

    /** Sets the follow state of the rows of toUid. */
    public void updateItem(String toUid, int isAttention) {
        // Every row whose id equals toUid is updated, not just the first, so duplicate users stay
        // in step; toUid must not be null, since equals is called on it.
        List<UserBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (toUid.equals(data.get(i).getId())) {
                data.get(i).setAttent2(isAttention);
                notifyItemChanged(i);
            }
        }
    }
}
