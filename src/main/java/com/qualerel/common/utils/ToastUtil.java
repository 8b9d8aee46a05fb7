/*
 * Shows short toasts through the Toaster library, always with one shared ToastStyle; null or empty
 * text shows nothing, and a string resource id is first turned into its text.
 */
package com.qualerel.common.utils;

import android.text.TextUtils;

import com.hjq.toast.Toaster;

/**
 * Shows a short toast in ToastStyle's look.
 */
public class ToastUtil {

    private static final ToastStyle STYLE = new ToastStyle();

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(STYLE, msg);
        }
    }

    public static void show(int stringRes) {
        show(WordUtil.getString(stringRes));
    }
}
