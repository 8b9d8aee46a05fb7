/*
 * Shows the user's coin balance and one row per recharge option, and runs a purchase from a tapped
 * row. loadData fetches the balance and options and rebuilds the rows. Tapping a row stores its
 * option in mRule and opens a confirm dialog, whose listener calls onCoinConfirmed. That asks the
 * server for an order on mRule, pays it through BillingService, and reports a paid order before
 * reloading. An unpaid result opens a tip whose confirm reloads, so every path that ends in a
 * confirm or a paid order returns to loadData.
 */
package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.DpUtil;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;

import api.GreetingApi;
import app.ui.listener.MyCoinConfirmListener;
import app.ui.listener.MyCoinTipListener;
import billing.BillingService;
import dialog.BaseDialog;
import dialog.CommonDialogBuilder;
import dialog.TipDialog;

/**
 * My coins and the recharge options; a confirmed option is ordered on the server and paid through
 * billing, and the server credits the coins of a paid order.
 */
public class MyCoinActivity extends AppCompatActivity {

    /**
     * Set from the server's "coin" value on each successful load.
     */
    private TextView mCoin;
    /**
     * Holds the option rows; loadData empties it before refilling.
     */
    private LinearLayout mRules;
    /** The option being bought. */
    private JSONObject mRule;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, MyCoinActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_coin);
        setContentView(R.layout.activity_my_coin);
        mCoin = findViewById(R.id.coin);
        mRules = findViewById(R.id.rules);
        // The same loader runs again after a paid order and after the unpaid tip, so the balance
        // shown follows the server.
        loadData();
    }

    private void loadData() {
        GreetingApi.getCoinInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code shows the server's message and keeps the rows already shown.
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                mCoin.setText(obj.getString("coin"));
                // Without this, each reload would add a second set of rows below the first.
                mRules.removeAllViews();
                for (Object o : obj.getJSONArray("rules")) {
                    JSONObject rule = (JSONObject) o;
                    TextView row = new TextView(MyCoinActivity.this);
                    // The option text is coin_rule filled with the option's coin first and its
                    // money second.
                    row.setText(getString(R.string.coin_rule, rule.getString("coin"), rule.getString("money")));
                    row.setPadding(DpUtil.dp2px(15), DpUtil.dp2px(15), DpUtil.dp2px(15), DpUtil.dp2px(15));
                    // Each row's lambda holds its own option, so a tap confirms exactly that row.
                    row.setOnClickListener(v -> confirm(rule));
                    mRules.addView(row);
                }
            }
        });
    }

    private void confirm(JSONObject rule) {
        // Kept on the activity because the confirm listener reaches the option only through the
        // activity in onCoinConfirmed.
        mRule = rule;
        new CommonDialogBuilder(this)
                .setMessage(getString(R.string.coin_confirm, rule.getString("coin"), rule.getString("money")))
                .setConfirm(R.string.confirm)
                .setConfirmBg(R.drawable.version_btn)
                .setCancel(getString(R.string.cancel))
                .setListener(new MyCoinConfirmListener(this))
                .show();
    }

    /** Orders the chosen option and pays it; unpaid, the tip says so. */
    public static void onCoinConfirmed(MyCoinActivity activity, BaseDialog dialog) {
        // Needs confirm to have run first, since the order is placed for mRule's id.
        GreetingApi.getCoinOrder(activity.mRule.getString("id"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject order = JSON.parseObject(info[0]);
                // The order's own id and money are used for payment, not the option's.
                BillingService.pay(activity, order.getString("orderid"), order.getString("money"), paid -> {
                    if (paid) {
                        // The reload follows any answer to this call, because the code is not
                        // checked here.
                        GreetingApi.notifyCoinPaid(order.getString("orderid"), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                activity.loadData();
                            }
                        });
                    } else {
                        // Unpaid payments get a tip instead of a reload; reloading waits for the
                        // tip's confirm.
                        new TipDialog(activity, R.string.coin_not_paid, R.string.coin_refresh, new MyCoinTipListener(activity)).show();
                    }
                });
            }
        });
    }

    /** The tip's confirm reloads the balance. */
    public static void onTipConfirmed(MyCoinActivity activity, BaseDialog dialog) {
        // The dialog is not used; the reload alone refreshes the balance and options.
        activity.loadData();
    }
}
