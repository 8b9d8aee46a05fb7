/*
 * Keeps header views in a list and serves them through an inner adapter. setAdapter always wraps
 * that adapter and the caller's adapter in a ConcatAdapter, headers first. Adding a header inserts
 * it into the inner adapter and, once a content adapter is set, rewraps it.
 */
package com.qualerel.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views before its adapter's items.
 */
public class WrapRecyclerView extends RecyclerView {

    private final List<View> mHeaders = new ArrayList<>();
    /**
     * Each position is its own view type, so position 2 always builds a holder around
     * mHeaders.get(2).
     */
    private final Adapter<ViewHolder> mHeaderAdapter = new Adapter<ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType equals the header's index, since getItemViewType returns the position.
            return new ViewHolder(mHeaders.get(viewType)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mHeaders.size();
        }
    };
    private Adapter<?> mAdapter;

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates the layout as a header and returns its root. */
    @SuppressWarnings("unchecked")
    public <V extends View> V addHeaderView(int layoutId) {
        // inflated beside a plain parent, as this list may have no LayoutManager yet to make its params
        View header = LayoutInflater.from(getContext()).inflate(layoutId, new FrameLayout(getContext()), false);
        // RecyclerView needs its own LayoutParams; this copy keeps only width and height.
        header.setLayoutParams(new LayoutParams(header.getLayoutParams()));
        mHeaders.add(header);
        mHeaderAdapter.notifyItemInserted(mHeaders.size() - 1);
        if (mAdapter != null) {
            // Rebuilds the ConcatAdapter with the same content adapter.
            setAdapter(mAdapter);
        }
        return (V) header;
    }

    public int getHeaderViewsCount() {
        // Also the adapter position of the content's first item: with 2 headers, content item 0
        // sits at position 2.
        return mHeaders.size();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Isolated view types keep header types 0, 1, ... apart from the content adapter's own
        // types.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        // A null adapter clears the list, headers included.
        super.setAdapter(adapter == null ? null : new ConcatAdapter(config, mHeaderAdapter, adapter));
    }
}
