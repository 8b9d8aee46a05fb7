package app.dynamic.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.qualerel.common.utils.DpUtil;
import com.qualerel.main.R;

import java.util.ArrayList;
import java.util.List;

import base.ViewListPagerAdapter;

/**
 * A holder whose pages sit in the ViewPager R.id.viewPager of its layout, one FrameLayout
 * container each (mViewList). The subclass builds a page's holder into mViewHolders in
 * loadPageData, which runs for page 0 in init and then on every page change. The title bar given
 * to setTitleBar shows the page titles; a tap on one opens its page.
 */
public abstract class AbsPagerViewHolder extends BaseHolder {

    protected ViewPager mViewPager;
    protected List<FrameLayout> mViewList;
    protected BaseHolder[] mViewHolders;
    private TextView[] mTitleViews;

    public AbsPagerViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    protected abstract String[] getTitles();

    protected abstract void loadPageData(int position);

    protected abstract int getPageCount();

    @Override
    public void init() {
        int count = getPageCount();
        mViewHolders = new BaseHolder[count];
        mViewList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mViewList.add(new FrameLayout(mContext));
        }
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setOffscreenPageLimit(count);
        mViewPager.setAdapter(new ViewListPagerAdapter(mViewList));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
                loadPageData(position);
            }
        });
        loadPageData(0);
    }

    /** Fills the title bar (a ViewGroup) with one title per page. */
    protected void setTitleBar(View titleBar) {
        String[] titles = getTitles();
        mTitleViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            int position = i;
            TextView title = new TextView(mContext);
            title.setText(titles[i]);
            title.setTextSize(17);
            title.setTextColor(ContextCompat.getColorStateList(mContext, R.color.color_select_text));
            title.setPadding(DpUtil.dp2px(12), 0, DpUtil.dp2px(12), 0);
            title.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            ((ViewGroup) titleBar).addView(title);
            mTitleViews[i] = title;
        }
        selectTitle(mViewPager.getCurrentItem());
    }

    private void selectTitle(int position) {
        if (mTitleViews != null) {
            for (int i = 0; i < mTitleViews.length; i++) {
                mTitleViews[i].setSelected(i == position);
            }
        }
    }
}
