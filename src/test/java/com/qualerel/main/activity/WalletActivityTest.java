/*
 * Exercises the wallet screen's cash-out options for two users of the seeded data. Helpers wait
 * for both tab pages, switch tabs and fetch laid-out list cells. Selecting an option enables the
 * cash-out button, which either starts the points withdrawal screen with the option's amounts or
 * refuses with a toast. The first test follows one withdrawal through the server, changing its
 * stored points between attempts so that one attempt is refused and one succeeds.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The loaded page of a tab (0 coins, 1 money). */
    private static View page(WalletActivity activity, int tab) {
        ViewGroup container = activity.findViewById(R.id.container);
        // Both tab pages sit in the container, page 0 for coins and page 1 for money, so the child
        // index doubles as the tab number; before both exist getChildAt would return null.
        StandIn.await(() -> container.getChildCount() == 2);
        (tab == 0 ? activity.findViewById(R.id.tab_coin) : activity.findViewById(R.id.tab_money)).performClick();
        return container.getChildAt(tab);
    }

    /** A laid-out cell (a selection redraws the whole list). */
    private static View cell(View page, int position) {
        // A selection rebinds every row, so the main looper is run 100 ms ahead first;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) page.findViewById(R.id.refreshView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anOptionWithinTheBalanceIsCashedOut() {
        standIn.login("1001");
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        View page = page(activity, 0);
        assertEquals("300", ((TextView) activity.findViewById(R.id.points)).getText().toString());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.refreshView)).getAdapter().getItemCount());
        View cash = page.findViewById(R.id.btn_profit_cash);
        assertFalse(cash.isEnabled());

        cell(page, 1).performClick();
        assertTrue(cash.isEnabled());
        cash.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalPointsActivity.class.getName(), next.getComponent().getClassName());
        // Option 1 trades 100 points for 10 coins, both sent as strings, and moneyMode false goes
        // with the coins tab (tab 0).
        assertEquals("100", next.getStringExtra("integral"));
        assertEquals("10", next.getStringExtra("coin"));
        assertFalse(next.getBooleanExtra("moneyMode", true));

        // the server refuses when the points ran short meanwhile, then spends them for coins
        standIn.server.data.getJSONObject("points").put("1001", "80");
        WithdrawalPointsActivity cashOut = Robolectric.buildActivity(WithdrawalPointsActivity.class, next).setup().get();
        cashOut.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> "Not enough points".equals(StandIn.lastToast()));
        assertFalse(cashOut.isFinishing());
        assertEquals("80", standIn.server.data.getJSONObject("points").getString("1001"));
        standIn.server.data.getJSONObject("points").put("1001", "300");
        cashOut.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(cashOut::isFinishing);
        assertEquals("Cash-out sent", StandIn.lastToast());
        assertEquals("130", standIn.server.user("1001").getString("heartPointNumbers"));

        // Pause, stop and restart bring the activity back through onRestart and onStart, and the
        // points label must then refresh to 200: the 300 set before the second attempt minus the
        // 100 spent.
        controller.pause().stop().restart();
        StandIn.await(() -> "200".contentEquals(((TextView) controller.get().findViewById(R.id.points)).getText()));
    }

    @Test
    public void aShortBalanceOrAVipOnlyOptionIsRefused() {
        standIn.login("1003");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View page = page(activity, 1);
        View cash = page.findViewById(R.id.btn_profit_cash);

        cell(page, 1).performClick();
        cash.performClick();
        // For user 1003 on the money tab, option 1 and then option 0 are each refused with a toast
        // compared word for word, and neither click starts an activity.
        assertEquals("积分余额不足", StandIn.lastToast());
        cell(page, 0).performClick();
        cash.performClick();
        assertEquals("该金额只限定VIP用户提现", StandIn.lastToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
