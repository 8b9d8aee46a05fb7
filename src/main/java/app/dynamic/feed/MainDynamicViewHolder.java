/*
 * Builds a two-page pager of post lists under the titles from getTitles. loadPageData creates each
 * page's DynamicListFragment only when first needed, with the page index as its argument. It adds
 * the list to that page's FrameLayout, ties it to the activity lifecycle and loads it once.
 * showPage then marks only the current page shown, and only while this holder itself is shown.
 */
package app.dynamic.feed;

import android.content.Context;
import android.view.ViewGroup;

import com.qualerel.common.utils.WordUtil;
import com.qualerel.main.R;

/**
 * The Moments tab: all posts (feed type 0) and the followed users' posts (type 1), one page each,
 * each list built when first shown. Only the list on screen counts as shown.
 */
public class MainDynamicViewHolder extends AbsPagerViewHolder {

    public MainDynamicViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_dynamic;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{WordUtil.getString(R.string.dynamic_all), WordUtil.getString(R.string.follow_tab)};
    }

    @Override
    protected int getPageCount() {
        return 2;
    }

    @Override
    public void init() {
        // super.init must run first: it creates the pager and mViewHolders and loads page 0, and
        // setTitleBar reads the pager's current item.
        super.init();
        setTitleBar(findViewById(R.id.dynamic_title));
    }

    @Override
    protected void loadPageData(int position) {
        // A non-null slot means the page was already built, so going back to a page only changes
        // which list is shown, without loading again.
        if (mViewHolders[position] == null) {
            mViewHolders[position] = new DynamicListFragment(mContext, mViewList.get(position), position);
            mViewHolders[position].addToParent();
            mViewHolders[position].subscribeActivityLifeCycle();
            mViewHolders[position].loadData();
        }
        showPage(position);
    }

    @Override
    public void setShowed(boolean showed) {
        super.setShowed(showed);
        // Passing the change down to the current page keeps the inner lists in step when the whole
        // tab is hidden or shown again.
        showPage(mViewPager.getCurrentItem());
    }

    private void showPage(int position) {
        for (int i = 0; i < mViewHolders.length; i++) {
            if (mViewHolders[i] != null) {
                mViewHolders[i].setShowed(mShowed && i == position);
            }
        }
    }
}
