/*
 * Tests buying coins. RouteUtil starts the coin screen from the application context, and the test
 * builds the activity from that same intent. The screen shows the balance and the purchase options
 * from the server. Buying an option asks for confirmation, and BillingService's test flag decides
 * whether payment succeeds. The flag is static, so it is reset after each test.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerel.common.CommonAppContext;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.main.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import billing.BillingService;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MyCoinActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void unpaidAgain() {
        // Puts the static flag back so a paid run cannot affect later tests.
        BillingService.setPaidForTest(false);
    }

    /** Opens the screen as RouteUtil does, buys the first option and returns the coin view. */
    private TextView buyFirstOption() {
        standIn.login("1001");
        RouteUtil.forwardMyCoin();
        // Building from the intent that RouteUtil started gives the activity the same extras as a
        // real launch.
        MyCoinActivity activity = Robolectric.buildActivity(MyCoinActivity.class,
                shadowOf(CommonAppContext.sInstance).getNextStartedActivity()).setup().get();
        TextView coin = activity.findViewById(R.id.coin);
        ViewGroup rules = activity.findViewById(R.id.rules);
        StandIn.await(() -> rules.getChildCount() == 2);
        // User 1001 is seeded with 120 coins, and the first option gives 60 coins.
        assertEquals("120", coin.getText().toString());
        assertEquals("60 coins · ¥6", ((TextView) rules.getChildAt(0)).getText().toString());
        rules.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return coin;
    }

    @Test
    public void anUnpaidPurchaseLeavesTheBalanceAndShowsTheTip() {
        TextView coin = buyFirstOption();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Waits for a dialog other than the confirmation, which is the unpaid tip.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != confirm);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("The payment was not made, so no coins were added.", ((TextView) tip.findViewById(R.id.content)).getText().toString());
        // Neither the server balance nor the shown balance changes when nothing was paid.
        assertEquals("120", standIn.server.user("1001").getString("heartPointNumbers"));
        tip.findViewById(R.id.btn_confirm).performClick();
        assertEquals("120", coin.getText().toString());
    }

    @Test
    public void aPaidPurchaseIsCredited() {
        BillingService.setPaidForTest(true);
        TextView coin = buyFirstOption();
        // A paid purchase credits 120 + 60 = 180 on screen and on the server, and the order is
        // stored as paid.
        StandIn.await(() -> "180".equals(coin.getText().toString()));
        assertEquals("180", standIn.server.user("1001").getString("heartPointNumbers"));
        assertEquals(true, standIn.server.list("orders").getJSONObject(0).getBooleanValue("paid"));
    }
}
