/*
 * Shows a list of image urls full screen, one per page of a ViewPager2 on a black background.
 * start packs the urls and the first position into the intent, and onCreate reads them back, binds
 * each url into a page through ImgLoader and jumps to that position.
 */
package com.qualerel.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerel.common.R;
import com.qualerel.common.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import base.DataAdapter;

/**
 * Shows images full screen, one a page, starting at the given position.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final String URLS = "urls";
    public static final String POSITION = "position";

    public static void start(Context context, List<String> urls, int position) {
        // The urls are copied into a new ArrayList because putStringArrayListExtra takes only that
        // type; a null list fails here.
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(URLS, new ArrayList<>(urls))
                .putExtra(POSITION, position);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataAdapter<String> adapter = new DataAdapter<String>(this) {
            @Override
            protected int getItemLayout(int viewType) {
                return R.layout.item_image_preview;
            }

            @Override
            protected void onBind(ViewHolder holder, String url, int position) {
                // The page layout's root view is cast straight to ImageView, so that layout must
                // have an ImageView as its root.
                ImgLoader.display(mContext, url, (ImageView) holder.itemView);
            }
        };
        adapter.setData(getIntent().getStringArrayListExtra(URLS));
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(adapter);
        // This runs after setAdapter so the position exists, and false jumps there with no scroll
        // animation; with no extra it opens on the first image.
        pager.setCurrentItem(getIntent().getIntExtra(POSITION, 0), false);
        setContentView(pager);
    }
}
