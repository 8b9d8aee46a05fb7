/*
 * Wraps a SmartRefreshLayout and a RecyclerView inflated from view_refresh, with an optional empty
 * view on top. Every load goes through the DataHelper: it fetches a page, turns the info array
 * into rows and supplies the adapter. mPage remembers the last page that loaded, so the next
 * load-more asks for the following page. setDataHelper must be called before initData or any pull,
 * and setEmptyLayoutId before the first page arrives if an empty view is wanted.
 */
package com.qualerel.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.R;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import base.DataAdapter;

/**
 * A list that pages through its DataHelper: initData and a pull load page 1 and replace the rows,
 * loading more appends the next page; an empty first page shows the empty layout.
 */
public class CommonRefreshView extends FrameLayout implements OnRefreshLoadMoreListener {

    /**
     * The screen-side half of the list. loadData must finish by calling the given callback, since
     * only that callback ends the refresh or load-more animation.
     */
    public interface DataHelper<T> {
        DataAdapter<T> getAdapter();

        void loadData(int page, HttpCallback callback);

        /**
         * Gets the info array of a successful answer and must return a non-null list, because its
         * size and isEmpty are read straight away.
         */
        List<T> processData(String[] info);

        void onRefreshSuccess(List<T> list, int listCount);

        void onRefreshFailure();

        void onLoadMoreSuccess(List<T> loadItemList, int loadItemCount);

        void onLoadMoreFailure();
    }

    private final SmartRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private View mEmptyView;
    /**
     * One field holds a helper for any row type, because setDataHelper erases the type through an
     * unchecked cast.
     */
    private DataHelper<Object> mDataHelper;
    /**
     * Starts at 0 and changes only after a successful answer, so a failed load-more leaves it as
     * it was and the next attempt asks for the same page again.
     */
    private int mPage;

    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_refresh, this, true);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /** The layout shown when the first page is empty. */
    public void setEmptyLayoutId(int layoutId) {
        // Calling this again swaps the empty view instead of stacking a second one.
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T> void setDataHelper(DataHelper<T> dataHelper) {
        mDataHelper = (DataHelper<Object>) dataHelper;
    }

    public void initData() {
        load(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(mPage + 1);
    }

    /**
     * Page 1 replaces the rows and drives the refresh state, and any other page appends rows and
     * drives the load-more state; the page number is captured so the answer is matched to the
     * request that sent it.
     */
    private void load(int page) {
        mDataHelper.loadData(page, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero server code shows the server's message and then takes the same
                // failure path as a network error.
                if (code != 0) {
                    ToastUtil.show(msg);
                    onError();
                    return;
                }
                List<Object> list = mDataHelper.processData(info);
                DataAdapter<Object> adapter = mDataHelper.getAdapter();
                // The adapter is attached on the first successful answer and only reattached if
                // the helper returns a different one.
                if (mRecyclerView.getAdapter() != adapter) {
                    mRecyclerView.setAdapter(adapter);
                }
                // This is set even when the page comes back empty. For example, an empty page 3
                // still sets mPage to 3.
                mPage = page;
                if (page == 1) {
                    adapter.setData(list);
                    if (mEmptyView != null) {
                        mEmptyView.setVisibility(list.isEmpty() ? VISIBLE : GONE);
                    }
                    // Passing an empty list as noMoreData stops further load-more; an empty page 1
                    // shows the empty view and also stops load-more.
                    mRefreshLayout.finishRefresh(0, true, list.isEmpty());
                    mDataHelper.onRefreshSuccess(list, list.size());
                } else {
                    adapter.addData(list);
                    // For example, with 20 rows shown and a page of 0 rows, nothing is added and
                    // the footer switches to its no-more-data state.
                    mRefreshLayout.finishLoadMore(0, true, list.isEmpty());
                    mDataHelper.onLoadMoreSuccess(list, list.size());
                }
            }

            @Override
            public void onError() {
                // The captured page picks which animation to stop and which failure hook to call.
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                    mDataHelper.onRefreshFailure();
                } else {
                    mRefreshLayout.finishLoadMore(false);
                    mDataHelper.onLoadMoreFailure();
                }
            }
        });
    }
}
