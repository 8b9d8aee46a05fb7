package com.qualerel.common;

import android.app.Application;

import com.hjq.toast.Toaster;

import manager.ActivityStackManager;

/**
 * The Application: keeps the instance that SpUtil, VersionUtil and the others read, tracks the
 * activity stack and sets up the toasts.
 */
public class CommonAppContext extends Application {

    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        Toaster.init(this);
    }
}
