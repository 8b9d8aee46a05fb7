package com.qualerel.one.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The match screen.
 */
public class MatchAnchorActivity extends AppCompatActivity {
}
