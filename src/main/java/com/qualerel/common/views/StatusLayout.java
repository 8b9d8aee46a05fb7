/*
 * A FrameLayout whose status view is a single TextView made on the first show and kept, laid over
 * the children and made visible by show, or gone by hide. Each show replaces the icon, the hint
 * and the tap handling.
 */
package com.qualerel.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a content view and lays a status (loading, empty, error) over it: an icon above a hint;
 * a tap on it retries when a retry listener is set.
 */
public class StatusLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    private TextView mStatusView;

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Drawable icon, CharSequence hint, OnRetryListener listener) {
        // The status view is created once and reused, so repeated shows never stack extra views.
        if (mStatusView == null) {
            mStatusView = new TextView(getContext());
            mStatusView.setGravity(Gravity.CENTER);
            // It is added after the content children, so FrameLayout draws it on top and it fills
            // the whole layout.
            addView(mStatusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStatusView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        mStatusView.setText(hint);
        mStatusView.setOnClickListener(listener == null ? null : v -> listener.onRetry(this));
        // Clickable is set by hand because clearing the listener alone leaves a TextView
        // clickable; without a listener the view takes no taps.
        mStatusView.setClickable(listener != null);
        mStatusView.setVisibility(VISIBLE);
    }

    public void hide() {
        if (mStatusView != null) {
            mStatusView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        // False before the first show, since no status view exists yet.
        return mStatusView != null && mStatusView.getVisibility() == VISIBLE;
    }

    public CharSequence getHint() {
        // Null before the first show; otherwise the hint last shown, even while hidden.
        return mStatusView == null ? null : mStatusView.getText();
    }
}
