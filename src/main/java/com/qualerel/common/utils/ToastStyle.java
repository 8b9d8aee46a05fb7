/*
 * Defines the toast look used with the hjq toast library: a translucent black capsule background,
 * with fixed padding and text size. Gravity, margins and offsets are taken from
 * ToastStyleDefaults.
 */
package com.qualerel.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.hjq.toast.style.a_2;

import toast.ToastStyleDefaults;

public final class ToastStyle extends a_2 {
    /** 获取背景的 Drawable */
    @Override
    protected Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // 设置背景色
        drawable.setColor(0x88000000);
        // 设置圆角大小
        drawable.setCornerRadius(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DpUtil.dp2px(999),
                        context.getResources().getDisplayMetrics()));
        return drawable;
    }

    /** 获取水平方向内边距 */
    @Override
    protected int getHorizontalPadding(Context context) {
        return DpUtil.sp2px(24);
    }

    /** 获取字体大小 */
    @Override
    protected float getTextSize(Context context) {
        return DpUtil.sp2px(12);
    }

    /** 获取垂直方向内边距 */
    @Override
    protected int getVerticalPadding(Context context) {
        return DpUtil.sp2px(16);
    }

    @Override
    public int getGravity() {
        return ToastStyleDefaults.gravity(this);
    }

    @Override
    public float getHorizontalMargin() {
        return ToastStyleDefaults.horizontalMargin(this);
    }

    @Override
    public float getVerticalMargin() {
        return ToastStyleDefaults.verticalMargin(this);
    }

    @Override
    public int getXOffset() {
        return ToastStyleDefaults.xOffset(this);
    }

    @Override
    public int getYOffset() {
        return ToastStyleDefaults.yOffset(this);
    }
}
