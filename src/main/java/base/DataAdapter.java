/*
 * Base of the list adapters. It owns the data list, inflates the layout a subclass names for each
 * view type, and calls the subclass's onBind with the item at each position. Each created row gets
 * one click listener that reports its position to the OnItemClickListener; a subclass that sets
 * its own click listener on the row replaces it. ViewHolder caches its findViewById results per
 * id.
 */
package base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a data list: a subclass names the item layout and binds one item; a tap
 * on an item reaches the OnItemClickListener with its position.
 */
public abstract class DataAdapter<T> extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    protected final Context mContext;
    /**
     * Never null: setData swaps in an empty list for null.
     */
    private List<T> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ItemClickHost.OnItemClickListener mOnItemClickListener;

    public DataAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getItemLayout(int viewType);

    protected abstract void onBind(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // The caller's list is copied, so later changes to it don't reach the adapter. getData
        // returns the adapter's own list; callers that change it in place must notify the adapter
        // themselves.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = mData.size();
        // data must not be null; an empty list inserts nothing. With 10 items and 5 added, start
        // is 10 and rows 10 to 14 are announced.
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(ItemClickHost.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept only to pass to the click listener; it stays null until the adapter is attached.
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayout(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is checked at click time because a row being removed or not yet laid
            // out reports NO_POSITION (-1).
            if (mOnItemClickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(mRecyclerView, v, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBind(holder, getItem(position), position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V get(int id) {
            View view = mViews.get(id);
            // The first get for an id searches the row, and later calls return the cached view. An
            // id missing from the layout gives null every time, and the search repeats, since a
            // stored null reads back as missing.
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }
    }
}
