/*
 * Stand-in for the toast library's text style (not served): a TextView built from the four hooks,
 * white text on the background drawable, text size in px.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import toast.ToastStyle;

public class a_2 implements ToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));
        view.setPadding(getHorizontalPadding(context), getVerticalPadding(context),
                getHorizontalPadding(context), getVerticalPadding(context));
        view.setBackground(getBackgroundDrawable(context));
        return view;
    }

    protected Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(0xB3000000);
    }

    protected int getHorizontalPadding(Context context) {
        return 24;
    }

    protected int getVerticalPadding(Context context) {
        return 16;
    }

    protected float getTextSize(Context context) {
        return 14;
    }
}
