/*
 * Drives DynamicListFragment inside a Robolectric activity against the StandIn server, for the
 * main feed (type 0), the followed feed (type 1) and one user's posts (type 2). It covers paging,
 * refresh, the banner header, EventBus updates to rows, the empty state, and voice and video
 * playback. Each test builds feeds through show, reaches the rows through the ConcatAdapter, and
 * waits with StandIn.await for the asynchronous loads. Every feed shown is kept so that it is
 * destroyed after the test.
 */
package app.dynamic.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.activity.WebViewActivity;
import com.qualerel.common.views.StatusLayout;
import com.qualerel.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bb.RemarksEvent;
import ra.DynamicAdapter;
import ta.DynamicDeleteEvent;
import ta.DynamicLikeEvent;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private final List<DynamicListFragment> shown = new ArrayList<>();

    @After
    public void destroy() {
        shown.forEach(DynamicListFragment::onDestroy);
    }

    /** A feed shown in a plain activity, the way a tab shows it. */
    private DynamicListFragment show(int feedType, String uid) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The fragment is given the activity as its context, which lets tests cast feed.context to
        // Activity to read the intents it started.
        DynamicListFragment feed = new DynamicListFragment(activity, root, feedType, uid);
        // addToParent puts the feed into root, and setShowed(true) marks it as visible, as a tab
        // does when selected.
        feed.addToParent();
        feed.setShowed(true);
        shown.add(feed);
        return feed;
    }

    private static RecyclerView list(DynamicListFragment feed) {
        return feed.findViewById(R.id.rv_status_list);
    }

    private static DynamicAdapter adapter(DynamicListFragment feed) {
        // The ConcatAdapter holds the DynamicAdapter at index 1, after the header adapter whose
        // view is list child 0 in the main feed.
        return (DynamicAdapter) ((ConcatAdapter) list(feed).getAdapter()).getAdapters().get(1);
    }

    private static boolean loadMoreOn(SmartRefreshLayout layout) {
        try {
            // mEnableLoadMore is a private field of SmartRefreshLayout, so it is read by
            // reflection. A renamed field surfaces as an AssertionError rather than a false
            // result.
            Field field = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void mainFeedLoadsPagesAndRefreshReplacesThem() {
        standIn.login("1001");
        DynamicListFragment feed = show(0, "");
        DynamicAdapter adapter = adapter(feed);
        // The first page of the main feed holds 5 posts, with post "7" first.
        StandIn.await(() -> adapter.getItemCount() == 5);
        assertEquals("7", adapter.getItem(0).getId());
        Banner banner = (Banner) list(feed).getChildAt(0);
        // The header banner was filled from the two slides of the page's "slide" data.
        assertEquals(2, banner.getRealCount());
        // the first slide has a link: a tap opens it
        RecyclerView slides = (RecyclerView) banner.getViewPager2().getChildAt(0);
        slides.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent page = shadowOf((Activity) feed.context).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/summer-party", page.getStringExtra("url"));

        SmartRefreshLayout refresh = feed.findViewById(R.id.rl_status_refresh);
        // Page 2 brings 2 more posts, giving 7, and load more stays on. Page 3 comes back empty,
        // which turns load more off and leaves the count at 7.
        feed.onLoadMore(refresh);
        StandIn.await(() -> adapter.getItemCount() == 7);
        assertTrue(loadMoreOn(refresh));
        feed.onLoadMore(refresh);
        StandIn.await(() -> !loadMoreOn(refresh));
        assertEquals(7, adapter.getItemCount());

        // A new post is added on the server before the refresh, so page 1 reloads with it first.
        standIn.server.list("posts").add(new JSONObject().fluentPut("id", "8").fluentPut("uid", "1002")
                .fluentPut("content", "Fresh").fluentPut("addtime", 1800000000));
        feed.onRefresh(refresh);
        StandIn.await(() -> "8".equals(adapter.getItem(0).getId()));
        // The count is 5 and not 8, so a refresh replaces the loaded pages instead of appending to
        // them.
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void eventsUpdateTheRows() {
        standIn.login("1001");
        DynamicListFragment feed = show(1, "");
        DynamicAdapter adapter = adapter(feed);
        StandIn.await(() -> adapter.getItemCount() == 3);
        String id = adapter.getItem(1).getId();

        // With isLike 1, the row shows the new count of 9 and marks its likes view selected.
        EventBus.getDefault().post(new DynamicLikeEvent(id, 9, 1));
        EventBus.getDefault().post(new RemarksEvent("1002", "Tommy"));
        // Draining the main looper lets both events reach the rows before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // In this feed the header takes list child 0, so item 1 is child 2 and item 0 is child 1.
        // The remark for user 1002 renames the author of item 0.
        TextView likes = list(feed).getChildAt(2).findViewById(R.id.tv_dynamic_likes);
        assertEquals("9 likes · 0 comments", likes.getText().toString());
        assertTrue(likes.isSelected());
        assertEquals("Tommy", ((TextView) list(feed).getChildAt(1).findViewById(R.id.tv_dynamic_name)).getText().toString());

        EventBus.getDefault().post(new DynamicDeleteEvent(id));
        // The delete is checked without idling the looper, so the row is removed while the post
        // call is still running.
        assertEquals(2, adapter.getItemCount());
        assertFalse(adapter.getData().stream().anyMatch(item -> item.getId().equals(id)));
    }

    @Test
    public void aUsersPostsAndTheEmptyState() {
        standIn.login("1001");
        DynamicAdapter tom = adapter(show(2, "1002"));
        StandIn.await(() -> tom.getItemCount() == 3);
        // Each post in the type 2 feed for "1002" belongs to that user.
        assertTrue(tom.getData().stream().allMatch(item -> item.getUserinfo().getId().equals("1002")));

        DynamicListFragment amy = show(2, "1003");
        StatusLayout status = amy.findViewById(R.id.hl_status_hint);
        // User "1003" has no posts, so the StatusLayout shows its empty hint and the adapter stays
        // empty.
        StandIn.await(status::isShow);
        assertEquals("Nothing here yet", status.getHint().toString());
        assertEquals(0, adapter(amy).getItemCount());
    }

    @Test
    public void theVideoInTheBandPlaysAndAVoiceTapTogglesItsClip() {
        standIn.login("1001");
        String clip = "https://media.test/v7.m4a";
        // Post 7 gets a voice clip and a video on the server before the feed loads, so the first
        // row gets both.
        standIn.server.find("posts", "id", "7").fluentPut("voice", clip).fluentPut("video", "https://media.test/v7.mp4");
        DynamicListFragment feed = show(2, "1001");
        // Registering the clip with a duration of 1000 ms lets ShadowMediaPlayer prepare it. It
        // also lets the clip finish when the clock moves 2 seconds forward.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(feed.context, Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        StandIn.await(() -> adapter(feed).getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list(feed).getChildAt(0);
        VideoView video = row.findViewById(R.id.video_item_player);
        assertTrue(video.isPlaying());

        ImageView voice = row.findViewById(R.id.iv_dynamic_voice);
        AnimationDrawable icon = (AnimationDrawable) voice.getDrawable();
        // Tapping the voice icon pauses the video and starts the icon's animation. A second tap
        // stops the animation again.
        voice.performClick();
        assertFalse(video.isPlaying());
        assertTrue(icon.isRunning());
        voice.performClick();
        assertFalse(icon.isRunning());
        // played again, the clip ends on its own and the icon stops
        voice.performClick();
        assertTrue(icon.isRunning());
        // Moving the clock 2 seconds forward runs past the 1000 ms clip, so playback completes and
        // the icon stops without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(icon.isRunning());
    }
}
