/*
 * A screen that sets only its title, chosen from the match type that forward passes in the TYPE
 * extra.
 */
package com.qualerel.one.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

/**
 * The match screen: a plain screen titled by its match type (1 video, 2 voice).
 */
public class MatchAnchorActivity extends AppCompatActivity {

    /**
     * The intent extra key for the match type.
     */
    public static final String TYPE = "type";

    public static void forward(Context context, int type) {
        context.startActivity(new Intent(context, MatchAnchorActivity.class).putExtra(TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as 1, the video title; any other value, such as 2, gives the
        // voice title.
        setTitle(getIntent().getIntExtra(TYPE, 1) == 1 ? R.string.match_video : R.string.match_voice);
    }
}
