/*
 * Reads the screen height in pixels and converts dp to pixels, rounded to the nearest pixel, using
 * the given context.
 */
package com.qualerel.common.utils;

import android.content.Context;

public class CommonUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
