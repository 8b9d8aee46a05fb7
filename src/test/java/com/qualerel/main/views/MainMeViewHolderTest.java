/*
 * Checks the me-page view holder hosted in a bare AppCompatActivity. The holder is attached to a
 * FrameLayout set as the content view and loads the logged-in user's data from the StandIn server
 * into a wall banner, a fans count and a tool list. The test taps a banner page and a tool and
 * reads the intents they start. It then reloads after the server drops the user's VIP flag, to see
 * the tool list change.
 */
package com.qualerel.main.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.CommonAppContext;
import com.qualerel.common.activity.ImagePreviewActivity;
import com.qualerel.main.R;
import com.qualerel.main.activity.VipActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainMeViewHolderTest {

    @Rule
    public StandIn standIn = new StandIn();
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** The view of an adapter position of a list, once it is laid out. */
    private static View item(RecyclerView list, int position) {
        // The looper is idled until the position has a holder, since the list binds its rows only
        // after layout.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsFansAndWallsThatPreviewAndOpensTheVipScreen() {
        standIn.login("1001");
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout root = new FrameLayout(controller.get());
        controller.get().setContentView(root);
        MainMeViewHolder holder = new MainMeViewHolder(controller.get(), root);
        holder.addToParent();
        holder.loadData();
        Banner<?, ?> banner = holder.findViewById(R.id.banner);
        StandIn.await(() -> banner.getRealCount() == 2);
        assertEquals("1", ((TextView) holder.findViewById(R.id.fans)).getText().toString());
        // View.VISIBLE is 0, INVISIBLE is 4 and GONE is 8, so the OR of the three visibilities is
        // 0 only when all three are visible.
        assertEquals(View.VISIBLE, banner.getVisibility() | holder.findViewById(R.id.fans).getVisibility() | holder.findViewById(R.id.top_recycler).getVisibility());
        // Lily is a VIP: no membership entry
        assertEquals(View.GONE, holder.findViewById(R.id.authentication).getVisibility());

        // the second wall opens the preview at its position
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        // The ViewPager2's first child is its inner RecyclerView, and the banner's current item
        // serves as that list's adapter position. The preview must still get the wall's index 1
        // among the two URLs.
        item((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem()).performClick();
        Intent preview = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("walls/1001-a.jpg", "walls/1001-b.jpg"), preview.getStringArrayListExtra(ImagePreviewActivity.URLS));
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.POSITION, -1));

        // tools: invite, member centre, points, top-up
        assertEquals("Member centre", holder.topAdapter.getItem(1).getName());
        assertEquals("Top up heart points", holder.topAdapter.getItem(3).getName());
        // The tool's start is read from the application context's shadow, not the activity's, so
        // the activity's list of started intents is not consulted here.
        item(holder.findViewById(R.id.top_recycler), 1).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(CommonAppContext.sInstance).getNextStartedActivity().getComponent().getClassName());

        // the membership ends: the same four tools, the second one now offers VIP
        standIn.server.user("1001").put("vip", false);
        // Reloading the same holder must replace the tool items, not keep the names from the first
        // load.
        holder.loadData();
        StandIn.await(() -> "Open VIP".equals(holder.topAdapter.getItem(1).getName()));
    }
}
