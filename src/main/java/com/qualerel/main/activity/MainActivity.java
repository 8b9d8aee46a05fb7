/*
 * The main screen with three tabs: home, feed and me. Without a stored login it starts the phone
 * login and closes. Otherwise it loads the base profile, stores it and the VIP flag, then wires
 * the tab buttons and shows home. showTab hides the current holder and shows the chosen one,
 * building it on first use, so each tab's holder is made, attached and loaded once.
 */
package com.qualerel.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

import api.GreetingApi;
import app.dynamic.feed.BaseHolder;
import app.dynamic.feed.MainDynamicViewHolder;
import app.dynamic.feed.MainHomeViewHolder;
import app.dynamic.feed.MainMeViewHolder;
import app.ui.listener.MainExitListener;
import config.UserManager;
import dialog.BaseDialog;
import dialog.ExitDialog;

/**
 * The launcher once logged in: loads the user's profile, then the home, feed and "me" tabs, each
 * built on its first show.
 * Without a stored login it hands over to the phone login.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tab button ids, in the order of the holder indexes.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_feed, R.id.tab_me};
    /**
     * Empty slots until each tab is first shown.
     */
    private final BaseHolder[] mHolders = new BaseHolder[TABS.length];
    private ViewGroup mContainer;
    /**
     * -1 before any tab is shown, so the first showTab hides nothing.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish keeps the rest of onCreate from running without a login.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginPhoneActivitys.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        mContainer = findViewById(R.id.container);
        // the home tab shows its entries by the profile, so the tabs are built once it is loaded
        GreetingApi.getBaseInfo(bean -> {
            // A null profile stores nothing, but the tabs are still built.
            if (bean != null) {
                UserManager.getInstance().setUserBean(bean);
                UserManager.getInstance().setVip(bean.isVip());
            }
            // Tab buttons are wired only once the profile call answers, so taps before that do
            // nothing.
            for (int i = 0; i < TABS.length; i++) {
                int index = i;
                findViewById(TABS[i]).setOnClickListener(v -> showTab(index));
            }
            showTab(0);
        });
    }

    public BaseHolder getHolder(int index) {
        return mHolders[index];
    }

    public void showTab(int index) {
        // Choosing the current tab again does nothing.
        if (index == mCurrent) {
            return;
        }
        if (mCurrent >= 0) {
            mHolders[mCurrent].getContentView().setVisibility(View.GONE);
            mHolders[mCurrent].setShowed(false);
            findViewById(TABS[mCurrent]).setSelected(false);
        }
        mCurrent = index;
        findViewById(TABS[index]).setSelected(true);
        // First show of this tab: build, attach, follow the lifecycle and load, once.
        if (mHolders[index] == null) {
            // Index 0 is home, 1 the feed, any other the me tab.
            mHolders[index] = index == 0 ? new MainHomeViewHolder(this, mContainer)
                    : index == 1 ? new MainDynamicViewHolder(this, mContainer) : new MainMeViewHolder(this, mContainer);
            mHolders[index].addToParent();
            mHolders[index].subscribeActivityLifeCycle();
            mHolders[index].loadData();
        }
        mHolders[index].getContentView().setVisibility(View.VISIBLE);
        mHolders[index].setShowed(true);
    }

    @Override
    public void onBackPressed() {
        // Back asks first; only a confirm closes the screen.
        new ExitDialog(this, new MainExitListener(this)).show();
    }

    public static void onExitConfirmed(MainActivity activity, BaseDialog dialog) {
        activity.finish();
    }
}
