/*
 * Pages a fixed list of views. Each page's object is the view itself, so isViewFromObject compares
 * identities. instantiateItem adds the view at its position to the container, and destroyItem
 * removes it.
 */
package base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager over a fixed list of page views.
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private final List<? extends View> mViews;

    public ViewListPagerAdapter(List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViews.get(position));
        // The same view instance comes back each time, so it must have no other parent when
        // instantiated, or addView throws IllegalStateException.
        return mViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
