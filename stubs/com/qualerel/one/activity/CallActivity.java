/*
 * Stand-in for the call screen (calls run on a call service, which cannot be had): a plain screen
 * titled with the user called, holding the values it was given.
 */
package com.qualerel.one.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.im.bean.ImUserBean;

public class CallActivity extends AppCompatActivity {

    /** type 1 is a video call. */
    public static void forward(Context context, ImUserBean user, int type) {
        context.startActivity(new Intent(context, CallActivity.class)
                .putExtra("uid", user.getId()).putExtra("name", user.getUserNiceName()).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
