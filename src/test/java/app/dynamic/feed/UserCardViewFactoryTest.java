/*
 * Tests the card view that UserCardViewFactory builds for an ImUserBean and shows through Toaster.
 * A tap opens ChatRoomActivity with the user's id and hides the card, unless a CallActivity is the
 * newest activity, in which case nothing starts and the card stays. A vertical swipe hides the
 * card without opening anything. Touches are sent as raw MotionEvents, and started intents are
 * read from the application's shadow.
 */
package app.dynamic.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.Toaster;
import com.qualerel.im.activity.ChatRoomActivity;
import com.qualerel.im.bean.ImUserBean;
import com.qualerel.main.R;
import com.qualerel.one.activity.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class UserCardViewFactoryTest {

    /**
     * The card has no activity of its own, so the intents it starts are recorded on the
     * application.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** Shows Tom's card through the toast stand-in and returns its view. */
    private View showCard() {
        ImUserBean tom = new ImUserBean();
        tom.setId("1002");
        tom.setUserNiceName("Tom");
        return Toaster.show(new UserCardViewFactory(R.layout.view_user_card, tom), null).getView();
    }

    private static void touch(View view, int action, float x, float y) {
        // Uses a down time of 0 with the current uptime as the event time, and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void tap(View card) {
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        // A 2 px move between down and up still counts as a tap.
        touch(card, MotionEvent.ACTION_UP, 12, 10);
    }

    @Test
    public void aTapOnTheCardOpensTheChatUnlessACallIsOnTop() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        View card = showCard();
        assertEquals("Tom", ((TextView) card.findViewById(R.id.name)).getText().toString());
        tap(card);
        Intent chat = app.getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("uid"));
        assertEquals(View.GONE, card.getVisibility());

        // A CallActivity started after the plain activity is now the newest one. A tap on the new
        // card then starts nothing and leaves it visible.
        Robolectric.buildActivity(CallActivity.class, new Intent().putExtra("name", "Amy")).setup();
        card = showCard();
        tap(card);
        assertNull(app.getNextStartedActivity());
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void aSwipeHidesTheCard() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        View card = showCard();
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        // A 30 px downward move hides the card before the finger lifts. The following up opens no
        // chat.
        touch(card, MotionEvent.ACTION_MOVE, 10, 40);
        assertEquals(View.GONE, card.getVisibility());
        touch(card, MotionEvent.ACTION_UP, 10, 40);
        assertNull(app.getNextStartedActivity());
    }
}
