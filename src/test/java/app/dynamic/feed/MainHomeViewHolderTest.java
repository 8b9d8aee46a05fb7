/*
 * Builds MainHomeViewHolder in a Robolectric activity for logged-in user 1001, the way the home
 * tab is built, with UserManager's static state reset first. It checks the page titles and the
 * lazily built match panels. It also covers the banner load and its copy kept in UserManager, the
 * match-status labels with their EventBus refresh, the video-matching entry, and the filter
 * dialog's remembered choice. The holder follows the activity's lifecycle, so tearDown destroys
 * the controller.
 */
package app.dynamic.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.qualerel.common.bean.UserBean;
import com.qualerel.main.R;
import com.qualerel.one.activity.MatchAnchorActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import config.UserManager;
import event.MatchSuccessEvent;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainHomeViewHolderTest {

    @Rule
    public StandIn standIn = new StandIn();
    private ActivityController<AppCompatActivity> controller;
    private MainHomeViewHolder holder;

    /** Lily (a woman with the invite flag) opens the home tab the way MainActivity builds it. */
    @Before
    public void setUp() {
        standIn.login("1001");
        // The server's record for user 1001 is turned into a UserBean through JSON and put into
        // UserManager, so the holder reads this user's profile. Here destiny_dating stays hidden
        // and inviting_with_courtesy is shown.
        UserManager.getInstance().setUserBean(JSON.parseObject(standIn.server.user("1001").toJSONString(), UserBean.class));
        // These UserManager fields are static and outlive a single test, so each run starts them
        // from known values. The null banner is filled again by the load.
        UserManager.getInstance().setHomeBanner(null);
        UserManager.sCheckMatchStatus = true;
        UserManager.sVideoMatching = false;
        UserManager.sVoiceMatching = false;
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout root = new FrameLayout(controller.get());
        controller.get().setContentView(root);
        holder = new MainHomeViewHolder(controller.get(), root);
        holder.addToParent();
        // The holder subscribes to the activity's lifecycle before loadData starts its requests.
        holder.subscribeActivityLifeCycle();
        holder.loadData();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) holder.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPagesBannersMatchStatusAndEntries() {
        ViewGroup titles = holder.findViewById(R.id.home_title);
        assertEquals("Met", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("Newcomers", ((TextView) titles.getChildAt(1)).getText().toString());
        // Only the first page's panel exists at start; slot 1 stays null until its title is
        // tapped.
        assertTrue(holder.mViewHolders[0] instanceof MatchPanelViewHolder);
        assertNull(holder.mViewHolders[1]);

        Banner<?, ?> banner = holder.mViewHolders[0].findViewById(R.id.banner);
        StandIn.await(() -> banner.getRealCount() == 2);
        // Loading the banners also stores them in UserManager, two in all.
        assertEquals(2, UserManager.getInstance().getHomeBanner().size());
        // the stand-in has Lily matching by video, not by voice
        StandIn.await(() -> text(R.id.in_speed_matching).equals("Matching…"));
        assertEquals("Listen to fate", text(R.id.listen_to_fate));
        // Setting the voice flag alone does not change the label. The MatchSuccessEvent makes the
        // holder re-read the flags, and it relabels at once.
        UserManager.sVoiceMatching = true;
        EventBus.getDefault().post(new MatchSuccessEvent());
        assertEquals("Matching…", text(R.id.listen_to_fate));

        assertEquals(View.GONE, holder.findViewById(R.id.destiny_dating).getVisibility());
        assertEquals(View.VISIBLE, holder.findViewById(R.id.inviting_with_courtesy).getVisibility());
        holder.findViewById(R.id.video_matching).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MatchAnchorActivity.class.getName(), next.getComponent().getClassName());
        // The video entry starts MatchAnchorActivity with TYPE 1.
        assertEquals(1, next.getIntExtra(MatchAnchorActivity.TYPE, 0));
    }

    @Test
    public void secondPageBuildsVoicePanelAndHidesFilter() {
        ViewGroup titles = holder.findViewById(R.id.home_title);
        // Tapping the second title builds its panel on demand and selects that title. The filter
        // button is hidden on page 2 and shown again on page 1.
        titles.getChildAt(1).performClick();
        assertTrue(holder.mViewHolders[1] instanceof MatchPanelViewHolder);
        assertTrue(titles.getChildAt(1).isSelected());
        assertEquals(View.GONE, holder.findViewById(R.id.btn_filter).getVisibility());
        titles.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, holder.findViewById(R.id.btn_filter).getVisibility());
    }

    @Test
    public void filterChoiceIsKept() {
        holder.findViewById(R.id.btn_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup options = dialog.findViewById(R.id.ll_select_options);
        // The first option is selected when the dialog first opens. Choosing option 2 closes the
        // dialog, and a new dialog shows option 2 selected, so the holder keeps the choice between
        // dialogs.
        assertTrue(options.getChildAt(0).isSelected());
        options.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());

        holder.findViewById(R.id.btn_filter).performClick();
        options = ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_options);
        assertTrue(options.getChildAt(2).isSelected());
        assertFalse(options.getChildAt(0).isSelected());
    }
}
