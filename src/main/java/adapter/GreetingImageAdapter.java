/*
 * Binds the greeting image grid of item_greeting_image, where an item with status -1 stands for
 * the add cell and every other item shows the image at its content with a delete button. The
 * constructor's item-click listener sends taps on the add cell to onAddItemClick and taps on
 * images to onItemClick. The delete button is set on each bind and goes to onItemDelete.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualerel.common.glide.ImgLoader;
import com.qualerel.main.R;
import com.qualerel.main.bean.GreetingBean;

import base.DataAdapter;

/**
 * The greeting image grid: each image with a delete button, and the add cell (status -1).
 */
public class GreetingImageAdapter extends DataAdapter<GreetingBean> {

    public interface GreetingImageActionListener {

        void onAddItemClick(int position);

        void onItemClick(GreetingBean greetingBean, int position);

        void onItemDelete(GreetingBean greetingBean, int position);
    }

    private GreetingImageActionListener mActionListener;

    public GreetingImageAdapter(Context context) {
        super(context);
        setOnItemClickListener((recyclerView, itemView, position) -> {
            GreetingBean bean = getItem(position);
            if (mActionListener == null) {
                return;
            }
            // Only status -1 marks the add cell; any other status, including 0, counts as an
            // image.
            if (bean.getStatus() == -1) {
                mActionListener.onAddItemClick(position);
            } else {
                mActionListener.onItemClick(bean, position);
            }
        });
    }

    public void setActionListener(GreetingImageActionListener listener) {
        mActionListener = listener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_greeting_image;
    }

    @Override
    protected void onBind(ViewHolder holder, GreetingBean bean, int position) {
        boolean add = bean.getStatus() == -1;
        ImageView image = holder.get(R.id.image);
        // Visibility is set both ways on every bind because holders are recycled: a holder that
        // last showed an image may next show the add cell.
        image.setVisibility(add ? View.GONE : View.VISIBLE);
        holder.get(R.id.add).setVisibility(add ? View.VISIBLE : View.GONE);
        View delete = holder.get(R.id.delete);
        delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (!add) {
            ImgLoader.display(mContext, bean.getContent(), image);
        }
        delete.setOnClickListener(v -> {
            if (mActionListener != null) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after earlier items were removed; it is RecyclerView.NO_POSITION (-1)
                // while the row itself is being removed.
                mActionListener.onItemDelete(bean, holder.getBindingAdapterPosition());
            }
        });
    }
}
