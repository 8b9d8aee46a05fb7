/*
 * Shows one paged list of interactive messages in a pull-to-refresh list, with a status layout for
 * empty states. The page type and an indicator listener come in through the constructor and are
 * read back in parseArguments. init binds the views, attaches the adapter and starts the first
 * load. Refresh and load-more both go through loadNews, whose callback replaces or appends adapter
 * data and advances the shared pageNumber field.
 */
package app.dynamic.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.qualerel.common.action.StatusAction;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.views.AbsViewHolder;
import com.qualerel.common.views.StatusLayout;
import com.qualerel.main.R;
import com.qualerel.main.activity.InteractiveMessagesActivity;
import com.qualerel.main.bean.InteractiveBean;
import com.qualerel.main.bean.InteractiveDataBean;

import java.util.List;

import adapter.InteractiveAdapter;
import api.GreetingApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 互动消息 里面的 点赞fragment
 */

public class InteractiveMessagesFragment extends BaseHolder implements StatusAction, OnRefreshLoadMoreListener {
    private RecyclerView recyclerView;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private InteractiveAdapter adapter;
    /**
     * This is the next page to request. It is reset to 1 on refresh and moves on by one after each
     * successful page.
     */
    private int pageNumber = 1;
    private int pageType;
    private InteractiveMessagesActivity.IndicatorListener indicatorListener;

    public InteractiveMessagesFragment(Context context, ViewGroup parentView, int pageType, InteractiveMessagesActivity.IndicatorListener listener) {
        super(context, parentView, pageType, listener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void parseArguments(Object... state) {
        super.parseArguments(state);
        // The indexes follow the order in which the constructor passes pageType and listener to
        // super.
        pageType = (int) state[0];
        indicatorListener = (InteractiveMessagesActivity.IndicatorListener) state[1];
    }

    /**
     * {@link StatusAction#getStatusLayout()}
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void init() {
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        recyclerView = findViewById(R.id.rv_status_list);

        // The adapter must exist before loadData runs, because loadNews reads its data to decide
        // whether the empty view may be shown.
        adapter = new InteractiveAdapter(context);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadData();
    }

    public void loadData() {
        pageNumber = 1;
        loadNews(pageNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadNews(int pageNumber) {
        // This is captured before the request, so the empty view appears only if the list had
        // nothing in it when the load started.
        boolean empty = adapter == null || adapter.getData() == null || adapter.getData().size() < 1;
        // The pageNumber parameter shadows the field, so the callback reads and advances the field
        // through InteractiveMessagesFragment.this.
        GreetingApi.newsList(pageNumber, pageType, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info.length > 0) {
                        showComplete();
                        InteractiveBean bean = JSON.parseObject(info[0], InteractiveBean.class);
                        if (bean == null) {
                            showEmpty();
                            return;
                        }
                        if (indicatorListener != null){
                            indicatorListener.setIndicatorTitleView(bean.getLikeCountText());
                        }
                        List<InteractiveDataBean> data = bean.getList();
                        // A full page means at least 10 items. A page of 7 turns load-more off,
                        // and a page of 10 keeps it on.
                        refreshLayout.setEnableLoadMore(data.size() >= 10);
                        // Page 1 replaces the list and later pages append to it. Either way the
                        // field advances, so after the first page it is 2 and the next load-more
                        // asks for page 2.
                        if (InteractiveMessagesFragment.this.pageNumber == 1) {
                            adapter.setData(data);
                            InteractiveMessagesFragment.this.pageNumber++;
                        } else {
                            InteractiveMessagesFragment.this.pageNumber++;
                            adapter.addData(data);
                        }
                    } else {
                        // A success with no payload shows the empty view only when page 1 started
                        // on an empty list. On later pages the existing items stay visible.
                        if (InteractiveMessagesFragment.this.pageNumber == 1 && empty) {
                            showEmpty();
                        }
                    }
                } else {
                    // On a non-zero code the server message is shown as a toast. The empty view
                    // appears only under the same first-page, empty-list condition.
                    if (InteractiveMessagesFragment.this.pageNumber == 1 && empty) {
                        showEmpty();
                    }
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFinish() {
                // Both end paths stop the refresh and load-more indicators so the list does not
                // stay in a loading state.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError() {
                super.onError();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down restarts from page 1, so the next success replaces the list instead of
        // appending to it.
        pageNumber = 1;
        loadNews(pageNumber);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNews(pageNumber);
    }
}
