package com.qualerel.common.utils;

import android.content.Intent;

import com.qualerel.common.CommonAppContext;
import com.qualerel.main.activity.MyCoinActivity;
import com.qualerel.main.activity.UserHomeActivityText;

import config.UserManager;

/**
 * Opens screens from anywhere, through the application context.
 */
public class RouteUtil {

    private static void start(Intent intent) {
        CommonAppContext.sInstance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The home page of a user. */
    public static void forwardUserHome(String uid) {
        start(new Intent(CommonAppContext.sInstance, UserHomeActivityText.class).putExtra(UserHomeActivityText.UID, uid));
    }

    /** My own home page, where name and signature are edited. */
    public static void forwardEdit() {
        forwardUserHome(UserManager.getInstance().getUid());
    }

    public static void forwardMyCoin() {
        start(new Intent(CommonAppContext.sInstance, MyCoinActivity.class));
    }
}
