/*
 * Confirm handler for a dialog: keeps a download URL and a context from its constructor and, on
 * confirm, passes both with the confirmed dialog to VersionUtil.openDownloadUrl.
 */
package com.qualerel.common.utils;

import android.content.Context;

import dialog.BaseDialog;
import dialog.ConfirmListener;

/**
 * The update dialog's confirm: opens the download URL.
 */
public class UpdateListener implements ConfirmListener {

    private final String mUrl;
    private final Context mContext;

    public UpdateListener(String url, Context context) {
        mUrl = url;
        mContext = context;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        VersionUtil.openDownloadUrl(mUrl, mContext, dialog);
    }
}
