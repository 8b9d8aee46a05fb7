/*
 * Shows the user's points and two cash-out pages, coins first and money second, switched by two
 * tabs. One request brings the balance and both option lists. Each page and tab pair is then built
 * and wired to showPage, which shows one page and colours its tab. Returning to the screen
 * recreates it, so the balance and options load afresh. Leaving cancels the request by its name.
 */
package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;
import com.qualerel.main.bean.PointListBean;

import java.util.List;

import api.GreetingApi;
import app.dynamic.feed.PointsCashOutPage;

/**
 * My points: the balance, and the cash-out options for coins and for money, a page each.
 */
public class WalletActivity extends AppCompatActivity {

    /**
     * Index 0 is the coin page and index 1 the money page; mTabs uses the same order.
     */
    private final PointsCashOutPage[] mPages = new PointsCashOutPage[2];
    private TextView[] mTabs;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_points);
        setContentView(R.layout.activity_wallet);
        mTabs = new TextView[]{findViewById(R.id.tab_coin), findViewById(R.id.tab_money)};
        GreetingApi.getPointList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A failed code or an empty info array shows the message, and no pages are built,
                // so the tabs do nothing.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                String points = obj.getString("points");
                ((TextView) findViewById(R.id.points)).setText(points);
                ViewGroup container = findViewById(R.id.container);
                for (int i = 0; i < mPages.length; i++) {
                    // The coin list comes from the "coin" key for page 0 and the money list from
                    // "money" for page 1.
                    List<PointListBean> list = JSON.parseArray(obj.getString(i == 0 ? "coin" : "money"), PointListBean.class);
                    // The second flag is true only for page 1, the money page; both pages get the
                    // same points text.
                    mPages[i] = new PointsCashOutPage(WalletActivity.this, container, list, points, i == 1);
                    mPages[i].addToParent();
                    mPages[i].subscribeActivityLifeCycle();
                    // A final copy of i, since the lambda cannot capture the loop variable.
                    int page = i;
                    mTabs[i].setOnClickListener(v -> showPage(page));
                }
                // The coin page is shown first; the money page starts hidden.
                showPage(0);
            }
        });
    }

    /** Back from a cash-out: the balance and the options start afresh. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreating rebuilds the whole screen, so a cash-out made elsewhere shows in the new
        // balance.
        recreate();
    }

    private void showPage(int position) {
        for (int i = 0; i < mPages.length; i++) {
            // Only the chosen page is visible; the others are GONE, so they take no space in the
            // container.
            mPages[i].getContentView().setVisibility(i == position ? View.VISIBLE : View.GONE);
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.color_FF5C8D : R.color.color_999999));
        }
    }

    @Override
    protected void onDestroy() {
        // The cancel comes before super.onDestroy, so a late answer does not build pages for a
        // closing screen.
        GreetingApi.cancel("Points.getPointList");
        super.onDestroy();
    }
}
