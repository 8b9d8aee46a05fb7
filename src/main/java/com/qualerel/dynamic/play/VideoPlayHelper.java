package com.qualerel.dynamic.play;

import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import ra.DynamicAdapter;

/**
 * Autoplay in a list: the first video whose middle lies within the screen band [playTop,
 * playBottom] plays and the others pause. It plays on the first layout of the list that has a
 * video in the band and when a scroll comes to rest; while scrolling, a video that leaves the
 * band pauses.
 */
public class VideoPlayHelper {

    private final int mPlayerViewId;
    private final int mPlayTop;
    private final int mPlayBottom;
    private final DynamicAdapter mAdapter;
    private boolean mShowed = true;
    private boolean mLaidOutVideo;

    public VideoPlayHelper(int playerViewId, int playTop, int playBottom, DynamicAdapter adapter) {
        mPlayerViewId = playerViewId;
        mPlayTop = playTop;
        mPlayBottom = playBottom;
        mAdapter = adapter;
    }

    public void setShowed(boolean showed) {
        mShowed = showed;
    }

    /** alreadyTriggered is false on the first call only; until a video started, a call at rest is a layout. */
    public void onScroll(RecyclerView recyclerView, int firstVisible, int lastVisible, int visibleCount, boolean alreadyTriggered) {
        boolean layout = !alreadyTriggered || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        mLaidOutVideo |= play(recyclerView, layout && !mLaidOutVideo);
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && mShowed) {
            play(recyclerView, true);
        }
    }

    /** Pauses the videos outside the band; with start, starts the first one inside it and says so. */
    private boolean play(RecyclerView recyclerView, boolean start) {
        VideoView target = null;
        int[] location = new int[2];
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            VideoView player = recyclerView.getChildAt(i).findViewById(mPlayerViewId);
            if (player == null || player.getVisibility() != View.VISIBLE) {
                continue;
            }
            player.getLocationOnScreen(location);
            int middle = location[1] + player.getHeight() / 2;
            if (target == null && middle >= mPlayTop && middle <= mPlayBottom) {
                target = player;
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
        if (start && target != null && !target.isPlaying()) {
            VideoPlayManager.register(mAdapter.getKey(), target);
            target.start();
        }
        return start && target != null;
    }
}
