/*
 * Stand-in for the toast library (not served): shows a text in a style's view as an Android toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import toast.ToastStyle;

public final class Toaster {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    /** The style's view, with the text in its message view when it has one. */
    public static Toast show(ToastStyle<?> style, CharSequence text) {
        View view = style.createView(sApplication);
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(text);
        }
        Toast toast = new Toast(sApplication);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        toast.show();
        return toast;
    }
}
