package com.qualerel.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

/**
 * The impressions of the user in UID: a plain screen with its title, holding the uid.
 */
public class ImpressActivity extends AppCompatActivity {

    public static final String UID = "uid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_impression);
    }
}
