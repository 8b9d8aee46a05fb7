/*
 * Sends error logs under one fixed tag so they can be filtered together.
 */
package com.qualerel.common.utils;

import android.util.Log;

public class L {

    private static final String TAG = "qualerel";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
