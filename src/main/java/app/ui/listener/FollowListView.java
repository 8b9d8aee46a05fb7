/*
 * Shows a pull-to-refresh, paged list of the users a given uid follows. init connects a
 * CommonRefreshView to a DataHelper that creates a single FollowAdapter on demand, loads pages
 * with GreetingApi.getFollowList and turns each page into UserBean rows with attent2 set to 1;
 * loadData kicks off the first load afterwards. Tapping a row opens that user's home, tapping
 * follow sends an attention request, and AttentionEvents received on the main thread refresh the
 * matching row until onDestroy unregisters and cancels the list request.
 */
package app.ui.listener;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.qualerel.common.bean.UserBean;
import com.qualerel.common.custom.CommonRefreshView;
import com.qualerel.common.http.CommonHttpUtil;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.main.R;

import java.util.Arrays;
import java.util.List;

import adapter.FollowAdapter;

import api.GreetingApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.DataAdapter;

import event.AttentionEvent;

import config.UserManager;

import app.dynamic.feed.BaseHolder;

public class FollowListView extends BaseHolder implements FollowAdapter.FollowActionListener {

    /**
     * Uid whose followed users are listed, read from args[0].
     */
    private String uid;
    private CommonRefreshView refreshView;
    private FollowAdapter adapter;

    public FollowListView(Context context, ViewGroup parent, String uid) {
        super(context, parent, uid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_follow;
    }

    @Override
    protected void parseArguments(Object... args) {
        // A non-String first argument throws ClassCastException here.
        uid = (String) args[0];
    }

    @Override
    public void init() {
        refreshView = findViewById(R.id.refreshView);

        // Chooses the empty-state layout by whether the list belongs to the logged-in user.
        if(uid.equals(UserManager.getInstance().getUid())){
            refreshView.setEmptyLayoutId(R.layout.view_no_data_follow);
        }else {
            refreshView.setEmptyLayoutId(R.layout.view_no_data_follow_2);//数据为空时，显示的界面
        }


        refreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<UserBean>() {

            @Override
            public DataAdapter<UserBean> getAdapter() {
                // Lazily built so every page and refresh feeds the same adapter instance.
                if (adapter == null) {
                    adapter = new FollowAdapter(context);
                    adapter.setActionListener(FollowListView.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int page, HttpCallback callback) {
                GreetingApi.getFollowList(uid, page, callback);
            }

            // Example: ["{...}", "{...}"] joins to [{...}, {...}], a two-element JSON array; each
            // parsed bean then gets attent2 set to 1 before reaching the adapter, and an empty
            // page yields an empty list.
            @Override
            public List<UserBean> processData(String[] info) {
                // the items are JSON objects; joined they form a JSON array
                List<UserBean> userBeans = JSON.parseArray(Arrays.toString(info), UserBean.class);
                for (UserBean userBean : userBeans) {
                    userBean.setAttent2(1);
                }
                return userBeans;
            }

            @Override
            public void onLoadMoreSuccess(List<UserBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<UserBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }
        });
        // Skips registration when already registered, since EventBus throws on a duplicate
        // subscriber.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void loadData() {
        // The two flags are set before initData starts the first page load.
        setShowed(true);
        setEdn(false);
        refreshView.initData();
    }

    @Override
    public void onItemClick(UserBean bean) {
        RouteUtil.forwardUserHome(bean.getId());
    }

    @Override
    public void onFollowClick(UserBean bean) {
        // Sends the attention change with no callback; the row is updated through onFollowEvent
        // instead.
        CommonHttpUtil.setAttention(bean.getId(), null);
    }

    @Override
    public void onDestroy() {
        // Unregisters so the bus holds no reference to this view, then cancels any pending request
        // tagged getFollowList before the base teardown.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        GreetingApi.cancel("getFollowList");
        super.onDestroy();
    }

    /**
     * 关注用户后 关注列表也要更改关注状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(AttentionEvent e) {
        // Nothing to update until the adapter has been created; then only the row matching the
        // event's target uid changes.
        if (adapter != null) {
            setEdn(true);
            adapter.updateItem(e.getToUid(), e.getIsAttention());
        }
    }
}
