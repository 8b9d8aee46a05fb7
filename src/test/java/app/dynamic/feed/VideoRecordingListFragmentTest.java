/*
 * Tests VideoRecordingListFragment for user 1001 against the StandIn server. The list shows the
 * other users, and a row tap opens their chat. The video button needs the camera and microphone
 * permissions and the server's consent before CallActivity starts. Pages append on load more and
 * reset on refresh, and an empty first page shows the no-data hint. open waits for the expected
 * row count and drains the main looper so the rows are bound before row reads them.
 */
package app.dynamic.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.views.StatusLayout;
import com.qualerel.im.activity.ChatRoomActivity;
import com.qualerel.main.R;
import com.qualerel.one.activity.CallActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordingListFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();
    private AppCompatActivity activity;
    private VideoRecordingListFragment holder;
    private RecyclerView list;

    @Before
    public void logIn() {
        standIn.login("1001");
    }

    private void open(int rows) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        holder = new VideoRecordingListFragment(activity, activity.findViewById(android.R.id.content));
        holder.addToParent();
        list = holder.findViewById(R.id.rv_status_list);
        // The adapter count can be reached before layout; idling the main looper binds the view
        // holders that row looks up.
        StandIn.await(() -> list.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup row(int position) {
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheOtherUsersAndARowOpensTheirChat() {
        // Two rows appear, for 1002 and 1003, and the logged-in user 1001 is left out.
        open(2);
        assertEquals("Tom", ((TextView) row(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Amy", ((TextView) row(1).findViewById(R.id.name)).getText().toString());

        row(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("uid"));
        // The chat intent carries the user's id and following set to true.
        assertTrue(chat.getBooleanExtra("following", false));
    }

    @Test
    public void theVideoButtonCallsOnlyWithPermissionsAndTheServersConsent() {
        open(2);
        row(0).findViewById(R.id.btn_video).performClick();
        // the permissions are asked for, no call starts
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(activity.getString(R.string.video_permission), StandIn.lastToast());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        row(0).findViewById(R.id.btn_video).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1002", call.getStringExtra("uid"));

        // The server refuses the second user, so only a toast appears and no activity starts.
        row(1).findViewById(R.id.btn_video).performClick();
        StandIn.await(() -> "Amy is not taking calls now".equals(StandIn.lastToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterPagesAppendAndARefreshStartsOver() {
        // The 22 users added here plus the 2 already listed make 24 rows. The first page holds 20,
        // load more appends the other 4, and a refresh starts over at 20.
        for (int i = 0; i < 22; i++) {
            String uid = String.valueOf(2000 + i);
            standIn.server.list("users").add(new JSONObject().fluentPut("id", uid).fluentPut("token", "t").fluentPut("userNiceName", "U" + i));
            standIn.server.list("videoRecordings").add(new JSONObject().fluentPut("uid", uid).fluentPut("acceptCalls", 1));
        }
        open(20);
        holder.onLoadMore(holder.findViewById(R.id.rl_status_refresh));
        StandIn.await(() -> list.getAdapter().getItemCount() == 24);
        holder.onRefresh(holder.findViewById(R.id.rl_status_refresh));
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyState() {
        // With no recordings the first page is empty, so the StatusLayout shows
        // R.string.status_layout_no_data.
        standIn.server.list("videoRecordings").clear();
        open(0);
        StatusLayout status = holder.findViewById(R.id.hl_status_hint);
        StandIn.await(status::isShow);
        assertEquals(activity.getString(R.string.status_layout_no_data), status.getHint().toString());
    }
}
