package app.dynamic.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.qualerel.common.bean.BannerBean;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.main.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * One page of the home tab: the video match panel (extra argument 1) or the voice match panel
 * (none), with the home banners. The video panel's filter button lets the user pick the match
 * filter; a SelectionHandler keeps the choice.
 */
public class MatchPanelViewHolder extends BaseHolder {

    private List<BannerBean> mBanners;
    private boolean mVideo;
    private Banner<BannerBean, BannerImageAdapter<BannerBean>> mBanner;
    private SelectionHandler mFilter;

    public MatchPanelViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void parseArguments(Object... args) {
        mBanners = (List<BannerBean>) args[0];
        mVideo = args.length > 1 && (int) args[1] == 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_match_panel;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.match_panel_title)).setText(mVideo ? R.string.match_video : R.string.match_voice);
        mBanner = findViewById(R.id.banner);
        mBanner.addBannerLifecycleObserver((LifecycleOwner) mContext)
                .setAdapter(new BannerImageAdapter<BannerBean>(mBanners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        ImgLoader.display(mContext, data.getImageUrl(), holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(mContext));
        mFilter = new SelectionHandler(mContext.getResources().getStringArray(R.array.match_filter_options));
    }

    public void setBannerData(List<BannerBean> banners) {
        mBanner.setDatas(banners);
    }

    /** Lets the user pick the match filter. */
    public void onFilterClick() {
        mFilter.show(mContext, 0);
    }
}
