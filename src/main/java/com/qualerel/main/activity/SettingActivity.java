/*
 * A screen that sets only its title, the settings string; forward starts it with a plain intent
 * that carries no extras.
 */
package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

/**
 * The settings: a plain screen with its title.
 */
public class SettingActivity extends AppCompatActivity {

    public static void forward(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set here, so the title is all this screen adds.
        setTitle(R.string.setting);
    }
}
