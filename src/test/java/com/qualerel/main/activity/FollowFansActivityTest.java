/*
 * Covers the follow and fans screen. It is a ViewPager of two lists, each a RecyclerView inside a
 * SmartRefreshLayout, filled by FollowAdapter from the server's "users" and "follows" records. The
 * intent extras uid and tab choose whose lists are shown and which page opens first. The tests
 * check row contents and navigation, and that a follow change from one list reaches the server and
 * the other list. They also check each list's own empty layout, and paging through refresh and
 * load-more. Every opened activity is kept and destroyed after the test.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.CommonAppContext;
import com.qualerel.common.bean.UserBean;
import com.qualerel.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.FollowAdapter;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FollowFansActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Holds the controllers so destroy can run on every activity a test opened, including several
     * in one test.
     */
    private final List<ActivityController<FollowFansActivity>> opened = new ArrayList<>();

    /** The lists leave the event bus. */
    @After
    public void destroy() {
        opened.forEach(ActivityController::destroy);
    }

    private FollowFansActivity open(String uid, int tab) {
        // The application context starts the intent, since no activity exists yet.
        Intent intent = new Intent(CommonAppContext.sInstance, FollowFansActivity.class).putExtra("uid", uid).putExtra("tab", tab);
        opened.add(Robolectric.buildActivity(FollowFansActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** The list of the pager's child i: the pager adds the page it opens on first. */
    private static RecyclerView list(FollowFansActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Child order follows creation, not page position. An activity opened on tab 1 has the
        // fans list as child 0, and the follows list becomes child 1 only once page 0 is created.
        return pager.getChildAt(i).findViewById(R.id.recyclerView);
    }

    private static FollowAdapter loaded(RecyclerView list) {
        // The adapter is set only once data has arrived. A further 100 ms of main-looper time lets
        // the rows bind before the caller looks up view holders.
        StandIn.await(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (FollowAdapter) list.getAdapter();
    }

    @Test
    public void listsTheFollowsAndOpensAUsersHome() {
        standIn.login("1001");
        FollowFansActivity activity = open("1001", 0);
        RecyclerView list = list(activity, 0);
        // In the seeded data user 1001 follows exactly one user, and that row shows as already
        // followed.
        assertEquals(1, loaded(list).getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tom", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Following", ((TextView) row.findViewById(R.id.btn_follow)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Tapping a row opens that user's home screen with the row's uid.
        assertEquals(UserHomeActivityText.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra(UserHomeActivityText.UID));
    }

    @Test
    public void followOnAFanRowChangesTheServerAndBothLists() {
        standIn.login("1001");
        // A follow from 1002 to 1001 makes 1002 a fan, so the fans list shows 1003 at position 0
        // and 1002 at position 1.
        standIn.server.list("follows").add(new JSONObject().fluentPut("uid", "1002").fluentPut("touid", "1001"));
        FollowFansActivity activity = open("1001", 1);
        RecyclerView fans = list(activity, 0);
        FollowAdapter fansAdapter = loaded(fans);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(0);
        FollowAdapter followAdapter = loaded(list(activity, 1));
        assertEquals("1003", fansAdapter.getItem(0).getId());
        assertEquals(0, fansAdapter.getItem(0).getAttent2());

        // Tom follows back and is followed: unfollow him from his fan row
        fans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_follow).performClick();
        // Tapping follow on the 1002 fan row unfollows him. The wait ends when the fan bean's
        // attent2 drops to 0.
        StandIn.await(() -> fansAdapter.getItem(1).getAttent2() == 0);
        assertFalse(standIn.server.list("follows").toJSONString().contains("{\"uid\":\"1001\",\"touid\":\"1002\"}"));
        // The follows list keeps 1002's row but its bean now also shows attent2 0, so one change
        // updates both lists.
        UserBean tom = followAdapter.getItem(0);
        assertEquals("1002", tom.getId());
        assertEquals(0, tom.getAttent2());
    }

    @Test
    public void anEmptyListShowsItsOwnEmptyLayout() {
        standIn.login("1002");
        // Two parents up from the list (list, refresh layout, container) is the page, whose child
        // 1 is the empty-state text. The own following list and another user's fans list each show
        // their own message.
        ViewGroup mine = (ViewGroup) list(open("1002", 0), 0).getParent().getParent();
        ViewGroup others = (ViewGroup) list(open("1003", 1), 0).getParent().getParent();
        StandIn.await(() -> mine.getChildAt(1).getVisibility() == View.VISIBLE && others.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals("You are not following anyone yet", ((TextView) mine.getChildAt(1)).getText().toString());
        assertEquals("No fans yet", ((TextView) others.getChildAt(1)).getText().toString());
    }

    @Test
    public void pagesOnRefreshesAfterLoadingMoreAndEndsQuietly() {
        standIn.login("1001");
        // Adds 22 followed users, 2000 to 2021, cloned from 1003's record, on top of the seeded
        // follow of 1002, for 23 in all.
        for (int i = 0; i < 22; i++) {
            String uid = String.valueOf(2000 + i);
            standIn.server.list("users").add(((JSONObject) standIn.server.user("1003").clone()).fluentPut("id", uid));
            standIn.server.list("follows").add(new JSONObject().fluentPut("uid", "1001").fluentPut("touid", uid));
        }
        RecyclerView list = list(open("1001", 0), 0);
        FollowAdapter adapter = loaded(list);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // The first page holds 20 rows. Loading more brings in the remaining 3, making 23.
        assertEquals(20, adapter.getItemCount());

        refresh.autoLoadMore();
        settle(() -> adapter.getItemCount() == 23 && refresh.getState() == RefreshState.None);
        // Removing the first follow, which is 1002's, leaves 22. The refresh reloads only the
        // first page, so 20 rows remain and 1002 is no longer first.
        standIn.server.list("follows").remove(0);
        refresh.autoRefresh();
        settle(() -> adapter.getItemCount() == 20 && !"1002".equals(adapter.getItem(0).getId()) && refresh.getState() == RefreshState.None);

        // The next load adds 2 rows, making 22. The load after that finds nothing more, so the
        // count stays 22 and the layout returns to its idle state without an error.
        refresh.autoLoadMore();
        settle(() -> adapter.getItemCount() == 22 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(() -> refresh.getState() == RefreshState.None);
        assertEquals(22, adapter.getItemCount());
    }

    /** Runs the main looper and its clock (the pulls animate) until the condition holds. */
    private static void settle(java.util.function.BooleanSupplier condition) {
        // Each poll advances the main looper by 50 ms before checking, so the pull animations can
        // finish between checks.
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
