package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.UserManager;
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
        StandIn.await(() -> standIn.server.data.getJSONObject("codes") != null);
        String code = standIn.server.data.getJSONObject("codes").getString("13800000001");

        login(activity, code.equals("000000") ? "000001" : "000000");
        StandIn.await(() -> "Wrong code".equals(StandIn.lastToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        login(activity, code);
        StandIn.await(activity::isFinishing);
        assertEquals("1001", UserManager.getInstance().getUid());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTabsShowTheUsersDataAndBackAsksBeforeLeaving() {
        standIn.login("1001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> activity.getHolder(0) != null);
        activity.findViewById(R.id.tab_feed).performClick();
        View feed = activity.getHolder(1).getContentView();
        StandIn.await(() -> ((androidx.recyclerview.widget.RecyclerView) feed.findViewById(R.id.rv_status_list)).getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, activity.getHolder(0).getContentView().getVisibility());
        activity.findViewById(R.id.tab_me).performClick();
        TextView name = activity.getHolder(2).findViewById(R.id.name);
        StandIn.await(() -> "Lily".contentEquals(name.getText()));

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A man sees the dating entry, a woman with the invite flag the invite entry; each opens its screen. */
    @Test
    public void theHomeEntriesFollowTheProfileLoadedAtStart() {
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
}
