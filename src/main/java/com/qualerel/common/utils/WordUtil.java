package com.qualerel.common.utils;

import com.qualerel.common.CommonAppContext;
import com.qualerel.common.R;

public class WordUtil {

    public static String getString(int resId) {
        return CommonAppContext.sInstance.getString(resId);
    }

    /** A string whose %s is the name of the coin unit. */
    public static String getStringUnit(int resId) {
        return CommonAppContext.sInstance.getString(resId, getString(R.string.coin_unit));
    }
}
