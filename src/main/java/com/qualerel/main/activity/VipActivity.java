package com.qualerel.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

/**
 * The VIP membership (route "/main/VipActivity"): a plain screen with its title.
 */
public class VipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.member_center);
    }
}
