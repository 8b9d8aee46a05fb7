package com.qualerel.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Image loading through Glide. A url made of digits only is a drawable resource id.
 */
public class ImgLoader {

    private static RequestBuilder<?> load(Context context, String url) {
        if (url != null && url.matches("\\d+")) {
            return Glide.with(context).load(Integer.parseInt(url));
        }
        return Glide.with(context).load(url);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url).into(view);
    }

    public static void display(String url, ImageView view) {
        display(view.getContext(), url, view);
    }

    public static void displayAvatar(Context context, String url, ImageView view) {
        display(context, url, view);
    }

    /** Shows errorRes when the image cannot be had. */
    public static void displayWithError(Context context, String url, ImageView view, int errorRes) {
        load(context, url).error(errorRes).into(view);
    }

    /** A banner's image. */
    public static void displayBean(Context context, String url, ImageView view) {
        display(context, url, view);
    }
}
