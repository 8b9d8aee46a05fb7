/*
 * Two pages in a ViewPager: the users someone follows and their fans, for the uid in the intent.
 * Both page holders are built at once and follow the activity lifecycle. showPage colors the
 * selected tab and calls a page's loadData only on its first show, from the starting tab and from
 * page changes.
 */
package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.qualerel.main.R;

import java.util.Arrays;

import app.dynamic.feed.BaseHolder;
import app.ui.listener.FansListView;
import app.ui.listener.FollowListView;
import base.ViewListPagerAdapter;

/**
 * The users a user follows and their fans, as two pages; each page loads when first shown.
 */
public class FollowFansActivity extends AppCompatActivity {

    /**
     * Intent extra keys for the user id and the starting tab.
     */
    private static final String UID = "uid";
    private static final String TAB = "tab";

    private BaseHolder[] mPages;
    /**
     * One flag per page, set just before its first load so later shows never reload it.
     */
    private final boolean[] mLoaded = new boolean[2];
    private TextView[] mTabs;

    public static void forward(Context context, String uid) {
        // Opens on the follow page, tab 0.
        forward(context, uid, 0);
    }

    /** tab 1 opens the fans page. */
    public static void forward(Context context, String uid, int tab) {
        context.startActivity(new Intent(context, FollowFansActivity.class).putExtra(UID, uid).putExtra(TAB, tab));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_fans);
        String uid = getIntent().getStringExtra(UID);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Page order matches mTabs and mLoaded: index 0 follows, index 1 fans.
        mPages = new BaseHolder[]{new FollowListView(this, viewPager, uid), new FansListView(this, viewPager, uid)};
        mTabs = new TextView[]{findViewById(R.id.tab_follow), findViewById(R.id.tab_fans)};
        for (int i = 0; i < mPages.length; i++) {
            // A per-pass copy, as the lambda needs an effectively final value.
            int page = i;
            mPages[i].subscribeActivityLifeCycle();
            mTabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        // The pager shows the holders' content views in page order.
        viewPager.setAdapter(new ViewListPagerAdapter(Arrays.asList(mPages[0].getContentView(), mPages[1].getContentView())));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int tab = getIntent().getIntExtra(TAB, 0);
        // Setting the current page to 0 changes nothing and fires no page change, so showPage is
        // also called directly; for tab 1 the change fires showPage(1) and the second call only
        // recolors, as the page is already loaded.
        viewPager.setCurrentItem(tab, false);
        showPage(tab);
    }

    /**
     * position must be 0 or 1, the indexes of the tab, page and flag arrays.
     */
    private void showPage(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // Only the selected tab gets the highlight color; the other turns grey.
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.color_FF5C8D : R.color.color_999999));
        }
        if (!mLoaded[position]) {
            mLoaded[position] = true;
            mPages[position].loadData();
        }
    }
}
