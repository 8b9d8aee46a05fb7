package com.qualerel.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

/**
 * The official album and help: a plain screen with its title.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.online_service_album);
    }
}
