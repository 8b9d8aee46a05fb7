/*
 * Converts dp and sp to pixels with the application's display metrics, rounded to the nearest
 * pixel; it needs the Application to exist.
 */
package com.qualerel.common.utils;

import android.util.DisplayMetrics;

import com.qualerel.common.CommonAppContext;

public class DpUtil {

    private static DisplayMetrics metrics() {
        return CommonAppContext.sInstance.getResources().getDisplayMetrics();
    }

    public static int dp2px(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(int sp) {
        // sp uses scaledDensity, so the result also follows the user's font size setting.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
