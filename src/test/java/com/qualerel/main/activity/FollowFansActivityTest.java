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

    private final List<ActivityController<FollowFansActivity>> opened = new ArrayList<>();

    /** The lists leave the event bus. */
    @After
    public void destroy() {
        opened.forEach(ActivityController::destroy);
    }

    private FollowFansActivity open(String uid, int tab) {
        Intent intent = new Intent(CommonAppContext.sInstance, FollowFansActivity.class).putExtra("uid", uid).putExtra("tab", tab);
        opened.add(Robolectric.buildActivity(FollowFansActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** The list of the pager's child i: the pager adds the page it opens on first. */
    private static RecyclerView list(FollowFansActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return pager.getChildAt(i).findViewById(R.id.recyclerView);
    }

    private static FollowAdapter loaded(RecyclerView list) {
        StandIn.await(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (FollowAdapter) list.getAdapter();
    }

    @Test
    public void listsTheFollowsAndOpensAUsersHome() {
        standIn.login("1001");
        FollowFansActivity activity = open("1001", 0);
        RecyclerView list = list(activity, 0);
        assertEquals(1, loaded(list).getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tom", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Following", ((TextView) row.findViewById(R.id.btn_follow)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomeActivityText.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("uid"));
    }

    @Test
    public void followOnAFanRowChangesTheServerAndBothLists() {
        standIn.login("1001");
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
        StandIn.await(() -> fansAdapter.getItem(1).getAttent2() == 0);
        assertFalse(standIn.server.list("follows").toJSONString().contains("{\"uid\":\"1001\",\"touid\":\"1002\"}"));
        UserBean tom = followAdapter.getItem(0);
        assertEquals("1002", tom.getId());
        assertEquals(0, tom.getAttent2());
    }

    @Test
    public void anEmptyListShowsItsOwnEmptyLayout() {
        standIn.login("1002");
        ViewGroup mine = (ViewGroup) list(open("1002", 0), 0).getParent().getParent();
        ViewGroup others = (ViewGroup) list(open("1003", 1), 0).getParent().getParent();
        StandIn.await(() -> mine.getChildAt(1).getVisibility() == View.VISIBLE && others.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals("You are not following anyone yet", ((TextView) mine.getChildAt(1)).getText().toString());
        assertEquals("No fans yet", ((TextView) others.getChildAt(1)).getText().toString());
    }
}
