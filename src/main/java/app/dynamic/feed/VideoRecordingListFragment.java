/*
 * Shows a paged list of users returned by the video recording API inside a pull-to-refresh list
 * with a loading and empty status overlay. init wires the adapter and refresh layout and then
 * requests page 1. The page field holds the next page to request: it is reset to 1 on refresh and
 * advanced after each response that has items. Load more is enabled only when a response holds at
 * least 20 items. Tapping a row marks that user's messages as read and opens the chat room. The
 * video action first runs VideoHelper, then a chat status check for a video call.
 */
package app.dynamic.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.qualerel.common.action.StatusAction;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.views.StatusLayout;
import com.qualerel.im.activity.ChatRoomActivity;
import com.qualerel.im.bean.ImUserBean;
import com.qualerel.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.VideoUserAdapter;
import chat.ChatStatusChecker;
import helper.VideoCallback;
import helper.VideoHelper;
import im.ImMessageManager;
import liveapi.VideoRecordingApi;
import status.StatusActions;

//视频录制列表
public class VideoRecordingListFragment extends BaseHolder implements StatusAction, OnRefreshLoadMoreListener, VideoUserAdapter.VideoUserActionListener {

    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VideoUserAdapter adapter;
    /**
     * The next page to request; it starts at 1.
     */
    private int page = 1;
    /**
     * Created on the first video tap and reused after that.
     */
    private ChatStatusChecker chatStatusChecker;
    public VideoRecordingListFragment(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }


    private void loadVideos(int requestPage) {
        // Computed before the request: true when no rows are displayed yet. An empty or failed
        // response shows the empty state only in that case, so existing rows are not hidden.
        boolean first = adapter == null || adapter.getData() == null || adapter.getData().size() < 1;
        VideoRecordingApi.getVideoRecording(requestPage, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info.length > 0) {
                        showComplete();
                        // Each info element is one JSON object string. Arrays.toString wraps them
                        // in brackets joined by ", ", which forms a JSON array. For example, two
                        // objects A and B become "[A, B]".
                        List<ImUserBean> list = JSON.parseArray(Arrays.toString(info), ImUserBean.class);
                        // A response with fewer than 20 items is treated as the last page, so load
                        // more is switched off.
                        refreshLayout.setEnableLoadMore(list.size() >= 20);
                        // This checks the page field, not requestPage.
                        if (list.size() < 1 && page == 1) {
                            // 显示空的状态
                            adapter.setData(new ArrayList<>());
                            showEmpty();
                            return;
                        }
                        // Page 1 replaces the rows and later pages append them, with page
                        // advancing either way. For example, a refresh loads page 1 and sets page
                        // to 2, then load more requests page 2 and sets page to 3.
                        if (page == 1) {
                            adapter.setData(list);
                            page++;
                        } else {
                            page++;
                            adapter.addData(list);
                        }
                    } else {
                        // An empty info array leaves page unchanged, so the next load more asks
                        // for the same page again.
                        if (page == 1&&first) {
                            //第一页数据并且一开始是第一页的时候才能显示是没有数据
                            showEmpty();
                        }
                    }
                } else {
                    // For a non-zero code, the server message is shown and the rows stay as they
                    // are.
                    if (page == 1&&first) {
                        //第一页数据
                        showEmpty();
                    }
                    ToastUtil.show(msg);
                }
            }


            @Override
            public void onError() {
                super.onError();
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void init() {
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_status_list);
        adapter = new VideoUserAdapter(mContext);
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off until a response shows there may be another page.
        refreshLayout.setEnableLoadMore(false);
        loadVideos(1);
    }

    @Override
    public void showLoading() {
        StatusActions.showLoading(this);
    }

    @Override
    public void showLoading(int id) {
        StatusActions.showLoading(this, id);
    }

    @Override
    public void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener onClickListener) {
            StatusActions.showLayout(this, drawableId, stringId, onClickListener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener onClickListener) {
        StatusActions.showLayout(this, drawable, hint, onClickListener);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusActions.showError(this, listener);
    }

    @Override
    public void showEmpty() {
        StatusActions.showEmpty(this);
    }

    @Override
    public void showComplete() {
        StatusActions.showComplete(this);
    }

    @Override
    public void onDestroy() {
        // Cancels requests under this tag before the base class tears down.
        VideoRecordingApi.cancel("Live.VideoRecording");
        super.onDestroy();
    }

    @Override
    public void onItemClicks(ImUserBean entity) {
        // Messages from this user are marked as read before the chat room opens.
        ImMessageManager.getInstance().markAllMessagesAsRead(entity.getId(), true);
        ChatRoomActivity.forward(mContext, entity, entity.isFollowing(), entity.isBlacking(), false);

    }

    @Override
    public void onItemVideo(ImUserBean entity, int position) {
        VideoHelper.getVideo(mContext, new VideoCallback() {
            @Override
            public void onSuccess() {
                // The checker runs only after VideoHelper reports success, with 1 passed as the
                // chat type for a video chat.
                if (chatStatusChecker == null) {
                    chatStatusChecker = new ChatStatusChecker(mContext);
                }
                //视频聊天
                chatStatusChecker.checkChatStatus(entity.getId(), 1, entity);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the stored next page, which the last successful response already advanced.
        loadVideos(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before loading so onSuccess treats the response as the first page and
        // replaces the rows.
        page = 1;
        loadVideos(1);
    }
}
