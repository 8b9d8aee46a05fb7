/*
 * Runs the two-page home tab. It builds the video and voice match panels lazily as each page
 * loads, shares one banner list with them, and styles the two quick-match entry texts from static
 * match flags in UserManager. init wires the views and registers with EventBus. loadData fetches
 * banners and, when sCheckMatchStatus is set, the server match state. onDestroy unregisters and
 * cancels the status request. Banner data flows from the UserManager cache or the slide-item reply
 * into bannerList, then into whichever panels and banner view already exist; a status reply or a
 * MatchSuccessEvent re-renders the entry texts from the flags.
 */
package app.dynamic.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.action.HandlerAction;
import com.qualerel.common.action.SingleClick;
import com.qualerel.common.bean.BannerBean;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.WordUtil;
import com.qualerel.main.R;
import com.qualerel.main.activity.InviteFriendsActivity;
import com.qualerel.main.activity.MainDataActivity;
import com.qualerel.main.activity.TaskCenterActivity;
import com.qualerel.one.activity.MatchAnchorActivity;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.UserSignatureApi;
import event.MatchSuccessEvent;
import api.GreetingApi;
import config.UserManager;

/**
 * 主页面首页模块
 */
public class MainHomeViewHolder extends AbsPagerViewHolder implements View.OnClickListener, HandlerAction {
    /**
     * Shown only while page 0 is loaded and hidden otherwise; its clicks are forwarded to the
     * video panel.
     */
    private View filterButton;
    private Banner banner;
    /**
     * Shared banner data, null until loadBanner runs. Panels receive it when they are constructed
     * and again through setBannerData when a fresh reply arrives.
     */
    private List<BannerBean> bannerList;
    /**
     * Both panels are created lazily by loadPageData and stay null until their page first loads,
     * so every use checks for null.
     */
    private MatchPanelViewHolder videoMatchPanel;
    private MatchPanelViewHolder voiceMatchPanel;
    /**
     * Entry texts restyled by refreshMatchButtons from the static matching flags.
     */
    private TextView speedMatchingVideoText;
    private TextView listenToFateText;

    public MainHomeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    private void inviteFriends(View view) {
        InviteFriendsActivity.forward(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{WordUtil.getString(R.string.match_met), WordUtil.getString(R.string.match_rookie)};
    }

    @Override
    protected void loadPageData(int position) {
        if (this.mViewHolders == null) return;
        BaseHolder viewHolder = this.mViewHolders[position];

        // The holder is built once, stored in mViewHolders so later visits reuse it, then loaded
        // on every visit. Page 0 gets the video panel (extra argument 1) and page 1 the voice
        // panel. Any other position leaves viewHolder null and returns before storing. If
        // mViewList lacks the position, nothing is created or loaded, but the filter button below
        // is still updated.
        if (viewHolder == null) {
            if (mViewList != null && position < mViewList.size()) {
                FrameLayout container = mViewList.get(position);
                if (container == null) return;
                if (position == 0) {
                    videoMatchPanel = new MatchPanelViewHolder(mContext, container, bannerList, 1);
                    viewHolder = videoMatchPanel;
                } else if (position == 1) {
                    voiceMatchPanel = new MatchPanelViewHolder(mContext, container, bannerList);
                    viewHolder = voiceMatchPanel;
                }
                if (viewHolder == null) return;
                this.mViewHolders[position] = viewHolder;
                // Attaches the new holder to its container and hooks it to the activity lifecycle
                // before its first loadData below.
                viewHolder.addToParent();
                viewHolder.subscribeActivityLifeCycle();
            }

        }
        if (viewHolder != null) {
            viewHolder.loadData();
        }

        // The visibility checks avoid redundant calls: the button becomes VISIBLE on page 0 and
        // GONE on every other page.
        if (filterButton != null) {
            if (position == 0) {
                if (filterButton.getVisibility() != View.VISIBLE) {
                    filterButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (filterButton.getVisibility() == View.VISIBLE) {
                    filterButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getPageCount() {
        // Must match the two titles from getTitles and the two positions loadPageData builds.
        return 2;
    }

    @Override
    public void init() {
        super.init();

        // EventBus throws when the same subscriber is registered twice, so registration is guarded
        // in case init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleBar(findViewById(R.id.home_title));
        filterButton = findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(this);
        speedMatchingVideoText = findViewById(R.id.in_speed_matching);
        listenToFateText = findViewById(R.id.listen_to_fate);
        // Video and voice entries open MatchAnchorActivity with modes 1 and 2; the other three
        // open their own screens.
        findViewById(R.id.video_matching).setOnClickListener(this::openVideoMatch);
        findViewById(R.id.voice_speed_dating).setOnClickListener(this::openVoiceMatch);
        findViewById(R.id.leading_up_points).setOnClickListener(this::openTaskCenter);
        findViewById(R.id.destiny_dating).setOnClickListener(this::openMainData);
        findViewById(R.id.inviting_with_courtesy).setOnClickListener(this::inviteFriends);
        // The dating entry shows only when getSax() is 1. The invite entry shows only when
        // getSax() is 2 and canInvite is true, that is, a user bean exists and its
        // getIs_invite() is 1.
        findViewById(R.id.destiny_dating).setVisibility(UserManager.getInstance().getSax() == 1 ? View.VISIBLE : View.GONE);
        boolean canInvite = UserManager.getInstance().getUserBean() != null && UserManager.getInstance().getUserBean().getIs_invite() == 1;
        findViewById(R.id.inviting_with_courtesy).setVisibility((UserManager.getInstance().getSax() == 2 && canInvite) ? View.VISIBLE : View.GONE);
    }

    private void openVideoMatch(View view) {
        MatchAnchorActivity.forward(mContext, 1);
    }

    private void openVoiceMatch(View view) {
        MatchAnchorActivity.forward(mContext, 2);
    }

    private void openTaskCenter(View view) {
        TaskCenterActivity.forward(mContext);
    }

    private void openMainData(View view) {
        MainDataActivity.forward(mContext);
    }

    @Override
    public void loadData() {
        loadBanner();
        // Match state is fetched only when sCheckMatchStatus is set; otherwise the buttons reflect
        // the cached static flags. A non-zero code or an empty answer leaves them unchanged.
        if (UserManager.sCheckMatchStatus) {
            UserSignatureApi.getMatchStatus(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Only a zero code with at least one entry is used. info[0] is a JSON object
                    // whose voice and video fields are "1" while matching, so
                    // {"voice":"1","video":"0"} sets sVoiceMatching true and sVideoMatching false.
                    if (code == 0 && info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        UserManager.sVoiceMatching = "1".equals(obj.getString("voice"));
                        UserManager.sVideoMatching = "1".equals(obj.getString("video"));
                        refreshMatchButtons();
                    }
                }
            });
        } else {
            refreshMatchButtons();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only filterButton registers this object as its listener, while the other entries use
        // method references, so every call here comes from the filter.
        if (videoMatchPanel != null) {
            videoMatchPanel.onFilterClick();
        }
    }

    private void loadBanner() {
        // Once bannerList holds items, later calls return without a request. On the first run it
        // takes the cached home banner, then always asks for fresh slides. A non-empty reply
        // replaces the list, is cached, and is pushed to whatever panels and banner exist.
        if (bannerList != null && !bannerList.isEmpty()) {
            return;
        }

        bannerList = UserManager.getInstance().getHomeBanner();
        UserSignatureApi.getSlideItem(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    // Arrays.toString joins the elements as "[a, b]", so when each element is a
                    // JSON object string the result parses as a JSON array of BannerBean.
                    bannerList = com.alibaba.fastjson.JSON.parseArray(Arrays.toString(info), BannerBean.class);
                    if (bannerList != null && !bannerList.isEmpty()) {
                        UserManager.getInstance().setHomeBanner(bannerList);
                        if (videoMatchPanel != null) {
                            videoMatchPanel.setBannerData(bannerList);
                        }
                        if (voiceMatchPanel != null) {
                            voiceMatchPanel.setBannerData(bannerList);
                        }
                        if (banner != null) {
                            banner.setDatas(bannerList);
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据匹配状态刷新按钮样式
     */
    private void refreshMatchButtons() {
        // Each text takes one of two looks. While matching it shows in_speed_matching with
        // bg_fff_50, 16 px horizontal padding, bold weight and color_in_speed_matching_voice1.
        // When idle it shows its own string with bg_fff_50s, no padding and normal weight; the two
        // idle colors differ per entry.
        if (speedMatchingVideoText != null) {
            speedMatchingVideoText.setText(mContext.getString(UserManager.sVideoMatching ? R.string.in_speed_matching : R.string.the_encounter_fell_in_love_at_first_sight));
            speedMatchingVideoText.setBackground(ContextCompat.getDrawable(mContext, UserManager.sVideoMatching ? R.drawable.bg_fff_50 : R.drawable.bg_fff_50s));
            speedMatchingVideoText.setPadding(UserManager.sVideoMatching ? 16 : 0, 0, UserManager.sVideoMatching ? 16 : 0, 0);
            speedMatchingVideoText.setTypeface(Typeface.defaultFromStyle(UserManager.sVideoMatching ? Typeface.BOLD : Typeface.NORMAL));
            speedMatchingVideoText.setTextColor(ContextCompat.getColor(mContext, UserManager.sVideoMatching ? R.color.color_in_speed_matching_voice1 : R.color.color_in_speed_matching));
        }
        if (listenToFateText != null) {
            listenToFateText.setText(mContext.getString(UserManager.sVoiceMatching ? R.string.in_speed_matching : R.string.listen_to_fate));
            listenToFateText.setBackground(ContextCompat.getDrawable(mContext, UserManager.sVoiceMatching ? R.drawable.bg_fff_50 : R.drawable.bg_fff_50s));
            listenToFateText.setPadding(UserManager.sVoiceMatching ? 16 : 0, 0, UserManager.sVoiceMatching ? 16 : 0, 0);
            listenToFateText.setTextColor(ContextCompat.getColor(mContext, UserManager.sVoiceMatching ? R.color.color_in_speed_matching_voice1 : R.color.color_in_speed_matching_voice));
            listenToFateText.setTypeface(Typeface.defaultFromStyle(UserManager.sVoiceMatching ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * Delivered on the main thread because the handler restyles views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchSuccessEvent(MatchSuccessEvent e) {
        refreshMatchButtons();
    }

    @Override
    public void onDestroy() {
        // Unregisters and cancels the request sent under the match-status tag before the base
        // teardown runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        GreetingApi.cancel("Match.getMatchStatus");
        super.onDestroy();
    }

}
