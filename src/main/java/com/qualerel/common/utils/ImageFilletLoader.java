/*
 * Base banner image loader that builds RoundedImageView instances with only corners 2 and 3
 * rounded to 12. The displayImage step is left to subclasses.
 */
package com.qualerel.common.utils;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class  ImageFilletLoader implements ImageLoaderInterface<RoundedImageView> {



    @Override
    public RoundedImageView createImageView(Context context) {
        //圆角
        RoundedImageView fillet = new RoundedImageView(context);
        fillet.setCornerRadius(2, 12);
        fillet.setCornerRadius(3, 12);
        return fillet;
    }
}
