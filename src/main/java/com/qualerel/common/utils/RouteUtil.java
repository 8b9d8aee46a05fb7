/*
 * Starts the app's screens by intent from the application context, so callers need no activity.
 * Each method builds an intent for one screen, puts a user id in it where one is given, and passes
 * it to start. The Application must already be created, since every method reads its instance.
 */
package com.qualerel.common.utils;

import android.content.Intent;

import com.qualerel.common.CommonAppContext;
import com.qualerel.main.activity.AuthActivity;
import com.qualerel.main.activity.HelpActivity;
import com.qualerel.main.activity.ImpressActivity;
import com.qualerel.main.activity.MyCoinActivity;
import com.qualerel.main.activity.UserHomeActivityText;
import com.qualerel.main.activity.VipActivity;

import config.UserManager;

/**
 * Opens screens from anywhere, through the application context.
 */
public class RouteUtil {

    private static void start(Intent intent) {
        // The application context is not an activity, so each start needs FLAG_ACTIVITY_NEW_TASK
        // or the platform refuses it.
        CommonAppContext.sInstance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The home page of a user. */
    public static void forwardUserHome(String uid) {
        start(new Intent(CommonAppContext.sInstance, UserHomeActivityText.class).putExtra(UserHomeActivityText.UID, uid));
    }

    /** My own home page, where name and signature are edited. */
    public static void forwardEdit() {
        // Opens the same user home screen as forwardUserHome, using the logged-in uid from
        // UserManager.
        forwardUserHome(UserManager.getInstance().getUid());
    }

    public static void forwardMyCoin() {
        start(new Intent(CommonAppContext.sInstance, MyCoinActivity.class));
    }

    /** The authentication form. */
    public static void forwardAuthenticity() {
        start(new Intent(CommonAppContext.sInstance, AuthActivity.class));
    }

    /** The impressions of a user. */
    public static void forwardImpress(String uid) {
        start(new Intent(CommonAppContext.sInstance, ImpressActivity.class).putExtra(ImpressActivity.UID, uid));
    }

    public static void forwardVip() {
        start(new Intent(CommonAppContext.sInstance, VipActivity.class));
    }

    public static void forwardHelp() {
        start(new Intent(CommonAppContext.sInstance, HelpActivity.class));
    }
}
