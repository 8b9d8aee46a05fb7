/*
 * Stand-in for the chat screen (chat runs on the IM service, which cannot be had): a plain screen
 * titled with the user, holding the values it was given.
 */
package com.qualerel.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.im.bean.ImUserBean;

public class ChatRoomActivity extends AppCompatActivity {

    public static void forward(Context context, ImUserBean user, boolean following, boolean blacking, boolean flag) {
        Intent intent = new Intent(context, ChatRoomActivity.class)
                .putExtra("uid", user.getId()).putExtra("name", user.getUserNiceName())
                .putExtra("following", following).putExtra("blacking", blacking).putExtra("flag", flag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
