package com.qualerel.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

import app.dynamic.feed.InteractiveMessagesFragment;

/**
 * Interactive messages: the likes page, whose tab shows the page's like count.
 */
public class InteractiveMessagesActivity extends AppCompatActivity {

    public interface IndicatorListener {
        /** Shows the page's text on its tab. */
        void setIndicatorTitleView(String text);
    }

    /** The page type of likes. */
    private static final int TYPE_LIKES = 1;

    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.interactive_messages);
        setContentView(R.layout.activity_interactive_messages);
        mIndicator = findViewById(R.id.indicator);
        new InteractiveMessagesFragment(this, findViewById(R.id.container), TYPE_LIKES, this::setIndicatorTitleView).addToParent();
    }

    /** The page's IndicatorListener. */
    public void setIndicatorTitleView(String text) {
        mIndicator.setText(text);
    }
}
