/*
 * Reads the install channel and the version name from the package manager and caches them in
 * static fields. It compares the version name with a server-given latest version. It also shows an
 * update dialog whose confirm action can open a download link in a viewing app. A cached field
 * that is still empty is read again on the next call.
 */
package com.qualerel.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import com.qualerel.common.CommonAppContext;
import com.qualerel.common.R;

import dialog.DialogAction;
import dialog.CommonDialogBuilder;

import manager.ActivityStackManager;

public class VersionUtil {

    private static String sSource;
    private static String sVersion;

    public static String getSource() {
        // Reads the meta-data key UMENG_CHANNEL from the application info. A NameNotFoundException
        // is only printed, and the cached value stays as it was.
        if (TextUtils.isEmpty(sSource)) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = CommonAppContext.sInstance.getPackageManager()
                        .getApplicationInfo(CommonAppContext.sInstance.getPackageName(), PackageManager.GET_META_DATA);
                sSource = appInfo.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sSource;
    }

    public static String getVersion() {
        // An exception during lookup is printed and leaves sVersion unset, so the next call tries
        // again.
        if (TextUtils.isEmpty(sVersion)) {
            try {
                PackageInfo pInfo = CommonAppContext.sInstance.getPackageManager().getPackageInfo(CommonAppContext.sInstance.getPackageName(), 0);
                sVersion = pInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sVersion;
    }

    /**
     * An empty latest version or an unreadable current version counts as up to date, so no update
     * is offered. Otherwise the result is true when compareVersion returns zero or more.
     */
    public static boolean isLatest(String latestVersion) {
        if (TextUtils.isEmpty(latestVersion)) {
            return true;
        }
        String currentVersion = VersionUtil.getVersion();
        if (TextUtils.isEmpty(currentVersion)) {
            return true;
        }
        return LatestUtils.compareVersion(currentVersion, latestVersion) >= 0;
    }

    /**
     * Hands the URL to whatever app can view it through ACTION_VIEW. An empty URL or a failure to
     * start the activity shows the same error toast.
     */
    private static void startDownload(String url, Context context, DialogAction dialogAction) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(R.string.version_download_url_error);
            }
        } else {
            ToastUtil.show(R.string.version_download_url_error);
        }
    }

    public static void showDialog(Context context, String content, String url, int forceUpdate) {
        // When forceUpdate is 1, the dialog gets an empty cancel text and setCancelable(false);
        // any other value gives the "not update" text and a cancelable dialog.
        String cancelText = forceUpdate == 1 ? "" : WordUtil.getString(R.string.version_not_update);
        // The dialog is built on the top activity from ActivityStackManager, while the context
        // argument is passed only to UpdateListener.
        new CommonDialogBuilder(ActivityStackManager.getInstance().getTopActivity()).setTitle(R.string.version_update)
                .setMessage(content).setMessageGravity(Gravity.LEFT).setConfirm(R.string.version_immediate_use)
                .setConfirmBg(R.drawable.version_btn).setConfirmColor(R.color.color_FFFFFF).setCancel(cancelText)
                .setCancelable(forceUpdate != 1).setListener(new UpdateListener(url, context)).show();

    }

    public static void openDownloadUrl(String url, Context context, DialogAction dialogAction) {
        startDownload(url, context, dialogAction);
    }
}
