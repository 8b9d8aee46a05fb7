/*
 * Covers the main screen flow. Without a login the launcher finishes and opens phone login, where
 * a code issued by the server signs the user in and then opens the main screen. Once logged in,
 * the tab holders, created through getHolder, show the user's data, and back asks for confirmation
 * before leaving. The home entries depend on the profile loaded at start. The moments tab shows
 * all posts, then the followed users' posts, and controls video playback in the list.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualerel.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import config.UserManager;
import ra.DynamicAdapter;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void withoutLoginTheLauncherOpensThePhoneLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginPhoneActivitys.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The login button opens a confirmation dialog, so the helper also confirms it before the
     * request is sent.
     */
    private void login(LoginPhoneActivitys activity, String code) {
        ((EditText) activity.findViewById(R.id.code)).setText(code);
        activity.findViewById(R.id.btn_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void theIssuedCodeLogsInAndAWrongOneIsRefused() {
        LoginPhoneActivitys activity = Robolectric.buildActivity(LoginPhoneActivitys.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000001");
        activity.findViewById(R.id.btn_get_code).performClick();
        // The server stores the issued code under "codes", keyed by phone number.
        StandIn.await(() -> standIn.server.data.getJSONObject("codes") != null && standIn.server.data.getJSONObject("codes").containsKey("13800000001"));
        String code = standIn.server.data.getJSONObject("codes").getString("13800000001");

        // Picks a code that surely differs from the issued one: "000001" if the issued code is
        // "000000", otherwise "000000".
        login(activity, code.equals("000000") ? "000001" : "000000");
        StandIn.await(() -> "Wrong code".equals(StandIn.lastToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        login(activity, code);
        StandIn.await(activity::isFinishing);
        // The phone number maps to user 1001. A successful login finishes this screen and starts
        // the main activity.
        assertEquals("1001", UserManager.getInstance().getUid());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTabsShowTheUsersDataAndBackAsksBeforeLeaving() {
        standIn.login("1001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The holder for tab 0 exists once the main screen has finished its first load.
        StandIn.await(() -> activity.getHolder(0) != null);
        activity.findViewById(R.id.tab_feed).performClick();
        feed(activity.getHolder(1).findViewById(R.id.viewPager), 0);
        // Switching to the feed tab hides the home holder's content view.
        assertEquals(View.GONE, activity.getHolder(0).getContentView().getVisibility());
        activity.findViewById(R.id.tab_me).performClick();
        TextView name = activity.getHolder(2).findViewById(R.id.name);
        // The profile name comes from the server, so the check waits for it.
        StandIn.await(() -> "Lily".contentEquals(name.getText()));

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel keeps the activity open. Only confirm in a second dialog finishes it.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A man sees the dating entry, a woman with the invite flag the invite entry; each opens its screen. */
    @Test
    public void theHomeEntriesFollowTheProfileLoadedAtStart() {
        // Each case lists the uid to log in, the entry view expected to be visible and the
        // activity that view opens.
        Object[][] cases = {{"1002", R.id.destiny_dating, MainDataActivity.class}, {"1001", R.id.inviting_with_courtesy, InviteFriendsActivity.class}};
        for (Object[] c : cases) {
            standIn.login((String) c[0]);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            StandIn.await(() -> activity.getHolder(0) != null);
            View entry = activity.findViewById((Integer) c[1]);
            assertEquals(View.VISIBLE, entry.getVisibility());
            entry.performClick();
            assertEquals(((Class<?>) c[2]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static DynamicAdapter feed(ViewPager pager, int page) {
        // Waits until the pager has created the page, then until its list holds more than one row.
        // The second part of the ConcatAdapter is the posts adapter.
        StandIn.await(() -> pager.getChildCount() > page);
        RecyclerView list = pager.getChildAt(page).findViewById(R.id.rv_status_list);
        StandIn.await(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        return (DynamicAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
    }

    /** All posts, then the followed users' posts; the video in the band plays on opening and pauses when hidden. */
    @Test
    @Config(qualifiers = "h800dp")
    public void theMomentsTabShowsAllPostsAndTheFollowedUsersPosts() {
        standIn.login("1001");
        // Post 7 is given a video address, and it is expected first in the all-posts list.
        standIn.server.find("posts", "id", "7").fluentPut("video", "https://media.test/v7.mp4");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.getHolder(0) != null);
        activity.findViewById(R.id.tab_feed).performClick();
        ViewPager pager = activity.getHolder(1).findViewById(R.id.viewPager);
        assertEquals("7", feed(pager, 0).getItem(0).getId());
        // List child 1 is expected to hold post 7, whose player should start once the page opens.
        VideoView video = ((RecyclerView) pager.getChildAt(0).findViewById(R.id.rv_status_list)).getChildAt(1).findViewById(R.id.video_item_player);
        assertTrue(video.isPlaying());

        ((ViewGroup) activity.getHolder(1).findViewById(R.id.dynamic_title)).getChildAt(1).performClick();
        DynamicAdapter followed = feed(pager, 1);
        // User 1001 is expected to follow only 1002, whose 3 posts make up the followed page.
        // Leaving the first page pauses its video.
        assertEquals(3, followed.getItemCount());
        assertTrue(followed.getData().stream().allMatch(post -> post.getUserinfo().getId().equals("1002")));
        assertFalse(video.isPlaying());
    }
}
