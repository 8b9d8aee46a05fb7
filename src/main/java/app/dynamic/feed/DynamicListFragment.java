/*
 * Shows a paged, pull-to-refresh feed whose request is chosen by feedType, with a banner header
 * for types 0 and 1. init builds the views, the adapter, a voice-playback listener, the banner,
 * one HttpCallback shared by every request, the EventBus registration and a scroll listener that
 * drives video playback, then asks for page 1. The callback parses each response, replaces or
 * appends items and advances page; refresh resets page to 1. EventBus handlers patch matching
 * items in place, while setShowed and the lifecycle methods pause, resume or release the videos
 * under the adapter key and the voice player.
 */
package app.dynamic.feed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.qualerel.common.action.StatusAction;
import com.qualerel.common.activity.WebViewActivity;
import com.qualerel.common.bean.BannerBean;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.CommonUtil;
import com.qualerel.common.utils.DpUtil;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.views.StatusLayout;
import com.qualerel.common.views.WrapRecyclerView;
import com.qualerel.dynamic.bean.DynamicBean;
import com.qualerel.dynamic.play.VideoPlayHelper;
import com.qualerel.dynamic.play.VideoPlayManager;
import com.qualerel.main.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import event.AttentionEvent;
import bb.RemarksEvent;
import com.qualerel.common.utils.StringUtil;
import ja.VoicePlayer;
import ra.DynamicAdapter;
import ta.DynamicCommentEvent;
import ta.DynamicDeleteEvent;
import ta.DynamicLikeEvent;
import ta.DynamicRefreshEvent;
import ua.DynamicApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：动态列表，类型 0 和 1 带轮播图头部
 *
 */
public class DynamicListFragment extends BaseHolder implements
    StatusAction, OnRefreshLoadMoreListener {

    /**
     * Selects the endpoint: 0 the main feed, 1 the following feed, anything else the home feed of
     * uid; response parsing treats only 2 as a flat item array.
     */
    private int feedType;

    /**
     * User whose home feed is loaded; the three-argument constructor passes an empty string.
     */
    private String uid;

    /**
     * Next page to request: starts at 1, grows by one after each non-empty successful page and is
     * reset to 1 by refresh or a DynamicRefreshEvent.
     */
    private int page = 1;

    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private WrapRecyclerView recyclerView;

    private DynamicAdapter adapter;

    private List<BannerBean> banners;
    private Banner banner;
    /**
     * Set once the first non-empty banner list is handed to the banner, so later responses do not
     * reset its data.
     */
    private boolean bannerLoaded;

    private LinearLayoutManager layoutManager;
    private VideoPlayHelper videoPlayHelper;
    private AnimationDrawable voiceAnimation;
    private VoicePlayer voicePlayer;
    private boolean isShowed;

    /**
     * Created in init before the first request; all three list endpoints report to this one
     * callback.
     */
    private HttpCallback callback;
    private boolean suppressVideoScroll = false;
    /**
     * False only until the first scroll event is forwarded to the video helper, true afterwards.
     */
    private boolean playTriggered;

    public DynamicListFragment(Context context, ViewGroup parentView, int feedType) {
        this(context, parentView, feedType, "");
    }

    public DynamicListFragment(Context context, ViewGroup parentView, int feedType, String uid) {
        super(context, parentView, feedType, uid);
    }

    // feedType：0 动态列表，1 关注动态，其他为用户主页动态
    private void requestDynamicList(int page) {
        // Every branch passes the same page number and shared callback, so a response is handled
        // alike whichever endpoint served it.
        if (feedType == 0) {
            DynamicApi.getDynamicList(page, callback);
        } else if (feedType == 1) {
            DynamicApi.getAttentionDynamic(page, callback);
        } else {
            DynamicApi.getHomeDynamicList(uid, page, callback);
        }
    }

    /**
     * Opens the banner's link in a web page; a null banner or an empty link does nothing.
     */
    private void onBannerClick(Object model, int position) {
        BannerBean bannerBean = (BannerBean) model;
        if (bannerBean != null) {
            String link = bannerBean.getLink();
            if (!TextUtils.isEmpty(link)) {
                WebViewActivity.forward(context, link, false);
            }
        }
    }

    /**
     * Does nothing with no banners or when no header was created (types other than 0 and 1);
     * otherwise only the first non-empty list reaches the banner, and later lists are stored in
     * banners but not shown.
     */
    private void refreshBanners() {
        if (banners == null || banners.size() == 0) {
            return;
        }

        if (banner != null) {
            if (bannerLoaded) {
                return;
            }
            bannerLoaded = true;
            banner.setDatas(banners);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void parseArguments(Object... args) {
        // Expects the order the constructors pass to super: args[0] the feed type, args[1] the
        // uid.
        super.parseArguments(args);
        feedType = (int) args[0];
        uid = (String) args[1];
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void init() {
        // Order matters: callback must exist before requestDynamicList(1), and the layout manager
        // must be set before the scroll listener reads visible positions.
        statusLayout = findViewById(R.id.hl_status_hint);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_status_list);
        adapter = new DynamicAdapter(context, feedType);
        if(voicePlayer==null){
            voicePlayer = new VoicePlayer(context);
        }
        adapter.setActionListener(new DynamicAdapter.ActionListener() {
            // On delete, stops any voice clip and rewinds its animation to the first frame.
            @Override
            public void onVIDEODelete(DynamicBean item) {


                if (voicePlayer != null) {
                    voicePlayer.stopPlay();
                }
                if (voiceAnimation != null) {
                    voiceAnimation.selectDrawable(0);
                    voiceAnimation.stop();
                }

            }

            // Registered as the voice player's action listener after each start; voiceAnimation is
            // assigned before that, so it is not null here.
            private void resetVoiceAnimation() {
                voiceAnimation.selectDrawable(0);
                voiceAnimation.stop();
            }
            @Override
            public void onVoiceClicks(ImageView imageView, DynamicBean item) {
                // Pauses every video under the adapter key first, so the voice clip does not play
                // over a video.
                if(adapter!=null&&!StringUtil.isEmpty(adapter.getKey())){
                    VideoPlayManager.onPauseAll(adapter.getKey());
                }
                // Rewinds the previous clip's animation before switching to the tapped icon's
                // drawable, which must be an AnimationDrawable.
                if(voiceAnimation!=null){
                    voiceAnimation.selectDrawable(0);
                    voiceAnimation.stop();
                }
                voiceAnimation =
                    (AnimationDrawable) imageView.getDrawable();
                // Tapping the clip that is already playing toggles it off. Example: with clip A
                // playing, tapping A stops it; tapping B instead rewinds A's icon and starts B.
                if (voicePlayer != null && voicePlayer.isStarted() && voicePlayer.getmCurPath().equals(item.getVoice())) {
                    voicePlayer.stopPlay();
                    voiceAnimation.selectDrawable(0);
                    voiceAnimation.stop();
                    return;
                }
                voiceAnimation.start();
                voicePlayer.startPlay(item.getVoice());
                voicePlayer.setActionListener(this::resetVoiceAnimation);
            }
        });
        recyclerView.setAdapter(adapter);

        // The banner header exists only for types 0 and 1; the null check keeps a second init from
        // adding another header.
        if (feedType == 0
            || feedType == 1) {
            if (banner == null) {
                banner = recyclerView.addHeaderView(R.layout.item_main_home_live_head);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) banner.getLayoutParams();
                // 16dp margins on the left, top and right, none at the bottom.
                params.setMargins(DpUtil.dp2px(16), DpUtil.dp2px(16), DpUtil.dp2px(16), 0);
                banner.setLayoutParams(params);
                // Casts context to LifecycleOwner, so for types 0 and 1 the context must implement
                // it; banners is still null here and the images arrive later through
                // refreshBanners.
                banner.addBannerLifecycleObserver((LifecycleOwner) context)
                    .setAdapter(new BannerImageAdapter<BannerBean>(banners) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                            ImgLoader.displayBean(context, data.getImageUrl(), holder.imageView);
                        }
                    })
                    .setOnBannerListener(this::onBannerClick)
                    .setIndicator(new CircleIndicator(context));
            }
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        callback = new HttpCallback() {

            @Override
            public void onError() {
                // Both error and finish end the refresh and load-more spinners, whichever of them
                // was running.
                super.onError();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Taken before any new data is applied, so it tells whether the list was already
                // empty when the response arrived.
                boolean isEmptyData = false;
                if (adapter == null || adapter.getData() == null ||
                    adapter.getData().size() < 1) {
                    isEmptyData = true;
                }

                if (code == 0) {
                    if (info.length > 0) {
                        List<DynamicBean> beanList = new ArrayList<>();
                        // Type 2 gets each item as its own info entry, and Arrays.toString joins
                        // them as JSON array text, e.g. entries {"id":1} and {"id":2} become
                        // [{"id":1}, {"id":2}]. Every other type reads one object in info[0]
                        // holding slide (banners) and list (items).
                        if (feedType == 2) {
                            beanList = JSON.parseArray(Arrays.toString(info), DynamicBean.class);
                        } else {
                            JSONObject obj = JSON.parseObject(info[0]);
                            banners = JSON.parseArray(obj.getString("slide"), BannerBean.class);
                            refreshBanners();

                            beanList = JSON.parseArray(JSON.parseObject(info[0]).getString("list"),
                                DynamicBean.class);
                        }
                        // An empty page turns load-more off; a non-empty one turns it back on.
                        refreshLayout.setEnableLoadMore(beanList.size() >= 1);

                        // An empty first page clears the list, and the empty state shows only when
                        // there are no banners; an empty later page leaves page and the list
                        // unchanged.
                        if (beanList.size() < 1 && page == 1) {
                            adapter.setData(new ArrayList<DynamicBean>());
                            if (banners != null && banners.size() > 0) {
                            } else {
                                //显示空数据
                                showEmpty();
                            }
                        } else {
                            // On page 1 the videos under the adapter key are cleared before the
                            // data is replaced; either way page moves on. Example: refresh loads
                            // page 1 and page becomes 2; the next load-more asks for 2 and leaves
                            // 3.
                            showComplete();
                            if (page == 1) {
                                if (adapter != null && !StringUtil.isEmpty(adapter.getKey())) {
                                    VideoPlayManager.clearAllVideo(adapter.getKey());
                                }
                                adapter.setData(beanList);
                                page++;
                            } else {
                                page++;
                                adapter.addData(beanList);
                            }
                        }
                    } else {
                        // Success with no info: empty state only on the first page and only if
                        // nothing was shown before.
                        if (page == 1) {
                            if (isEmptyData) {
                                //显示空数据
                                showEmpty();
                            }
                        }
                    }
                } else {
                    // Non-zero code: same empty-state rule as above, and the server message is
                    // toasted on any page.
                    if (page == 1) {
                        if (isEmptyData) {
                            //显示空数据
                            showEmpty();
                        }
                    }
                    ToastUtil.show(msg);
                }
            }
        };
        // page already holds 1, so a successful first response moves it to 2.
        requestDynamicList(1);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // 视频播放判定区域：屏幕中心上下各 200dp
        int playTop = CommonUtil.getScreenHeight(
            context) / 2 - CommonUtil.dip2px(context, 200);
        int playBottom = CommonUtil.getScreenHeight(context) / 2 + CommonUtil.dip2px(
            context, 200);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Video plays within the screen band from playTop to playBottom. Example: a 2000px
        // screen with 200dp = 600px gives 400 to 1600.
        videoPlayHelper =
            new VideoPlayHelper(R.id.video_item_player, playTop, playBottom,
                adapter);

        // First and last visible positions are refreshed on every scroll, even when video handling
        // is suppressed or the holder is hidden.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisible;
            int lastVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if (suppressVideoScroll || !isShowed) {
                    return;
                }
                // The third argument is the difference between the positions, e.g. 3 for items 3
                // to 6.
                videoPlayHelper.onScroll(recyclerView, firstVisible,
                    lastVisible,
                    lastVisible - firstVisible, playTriggered);
                playTriggered = true;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a voice clip plays on a shown holder, scroll-state changes are not passed
                // to the video helper.
                if(voicePlayer.isStarted()&&isShowed){
                    return;
                }
                videoPlayHelper.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus first so no handler runs on a torn-down list, then clears
        // videos, destroys the voice player and passes the three endpoint names to
        // DynamicApi.cancel. Needs init to have run, since adapter is read without a null check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (!StringUtil.isEmpty(adapter.getKey())) {
            VideoPlayManager.clearAllVideo(adapter.getKey());
        }
        if (voicePlayer != null) {
            voicePlayer.destroy();
        }

        DynamicApi.cancel("Dynamic.getDynamicList");
        DynamicApi.cancel("Dynamic.getAttentionDynamic");
        DynamicApi.cancel("Dynamic.getHomeDynamicList");
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicComment(DynamicCommentEvent event) {
        // Sets the new comment count on every item with the event's id, redrawing just that row.
        if (event == null || adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId().equals(event.getDynamicId())) {
                adapter.getData().get(i).setComments(event.getComments());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDel(DynamicDeleteEvent event) {
        // Removes an item whose id matches and redraws the whole list, since positions after it
        // shift.
        if (event == null || adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId().equals(event.getDynamicId())) {
                adapter.getData().remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicLike(DynamicLikeEvent event) {
        // Copies like count and like state onto each item with the event's id.
        if (adapter != null &&
            event != null && adapter.getData() != null && adapter.getData().size() >=
            1) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (event.getDynamicId().equals(adapter.getItem(i).getId())) {
                    adapter.getItem(i).setLikes(event.getLikes());
                    adapter.getItem(i).setIslike(event.getIsLike());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefresh(DynamicRefreshEvent event) {
        // Only the user home feed (type 2) reloads: videos are paused and page 1 is requested
        // again; other types ignore the event.
        if (feedType == 2) {
            if (!StringUtil.isEmpty(adapter.getKey())) {
                VideoPlayManager.onPauseAll(adapter.getKey());
            }
            page = 1;
            requestDynamicList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(AttentionEvent event) {
        // One author may have several posts, so the follow state is set on every item whose author
        // id equals the event's target uid.
        if (adapter != null &&
            event != null && adapter.getData() != null && adapter.getData().size() >=
            1) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (event.getToUid().equals(adapter.getItem(i).getUserinfo().getId())) {
                    adapter.getItem(i).getUserinfo().setAttent2(event.getIsAttention());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page already points past the last loaded page, so this asks for the next one.
        requestDynamicList(page);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the voice clip, rewinds its animation and pauses all videos under the adapter key.
        if (voicePlayer != null) {
            voicePlayer.stopPlay();
        }
        if (voiceAnimation != null) {
            voiceAnimation.selectDrawable(0);
            voiceAnimation.stop();
        }
        if (adapter != null && !StringUtil.isEmpty(adapter.getKey())) {
            VideoPlayManager.onPauseAll(adapter.getKey());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pauses videos, then restarts from page 1; the callback replaces the list because page is
        // 1.
        if (!StringUtil.isEmpty(adapter.getKey())) {
            VideoPlayManager.onPauseAll(adapter.getKey());
        }
        page = 1;
        requestDynamicList(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarksMsgEvent(RemarksEvent event) {
        // Applies the new remark to every item by the user the event names.
        if (event == null || adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserinfo().getId().equals(event.getTouid())) {
                adapter.getData().get(i).getUserinfo().setRemarks(event.getRemarks());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Videos resume only while the holder is shown, so a hidden feed stays paused.
        if (isShowed) {
            if (adapter != null && !StringUtil.isEmpty(adapter.getKey())) {
                VideoPlayManager.onResumeAll(adapter.getKey());
            }
        }
    }
    @Override
    public void setShowed(boolean showed) {
        super.setShowed(showed);
        isShowed = showed;
        if (videoPlayHelper != null) {
            videoPlayHelper.setShowed(showed);
        }

        // Showing resumes videos; hiding pauses them and stops voice playback, but only when the
        // adapter has a non-empty key.
        if (adapter != null && !StringUtil.isEmpty(adapter.getKey())) {
            if (showed) {
                VideoPlayManager.onResumeAll(adapter.getKey());
            }else {
                VideoPlayManager.onPauseAll(adapter.getKey());
                if (voicePlayer != null) {
                    voicePlayer.stopPlay();
                }
                if (voiceAnimation != null) {
                    voiceAnimation.selectDrawable(0);
                    voiceAnimation.stop();
                }
            }
        }
    }
}
