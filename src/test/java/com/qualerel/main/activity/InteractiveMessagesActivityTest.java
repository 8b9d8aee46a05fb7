/*
 * Checks the likes list. It loads page by page from the server's "news" records into a
 * RecyclerView under a SmartRefreshLayout, shows the total in an indicator, and shows a
 * StatusLayout hint when the list is empty.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.views.StatusLayout;
import com.qualerel.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InteractiveMessagesActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private InteractiveMessagesActivity open() {
        standIn.login("1001");
        return Robolectric.buildActivity(InteractiveMessagesActivity.class).setup().get();
    }

    @Test
    public void showsTheLikesPageByPage() {
        InteractiveMessagesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_status_list);
        // The seed has 12 likes, so the first page of 10 arrives while the indicator already shows
        // the total.
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("12 likes", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.rl_status_refresh);
        // autoLoadMore returns whether a load started. The second page brings in the last 2 likes.
        // After that a further request is refused because no more remain.
        assertTrue(refresh.autoLoadMore(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> list.getAdapter().getItemCount() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.autoLoadMore(0));
    }

    @Test
    public void anEmptyStoreShowsTheEmptyState() {
        // With no "news" records the status layout shows its no-data hint.
        standIn.server.list("news").clear();
        StatusLayout status = open().findViewById(R.id.hl_status_hint);
        StandIn.await(status::isShow);
        assertEquals(status.getContext().getString(R.string.status_layout_no_data), status.getHint().toString());
    }
}
