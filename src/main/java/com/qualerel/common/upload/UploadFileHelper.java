/*
 * Uploads a list of QiNiuUploadBean items to Qiniu cloud storage one at a time. A public entry
 * first fetches an upload token from the server through CommonHttpUtil, then starts the chain at
 * index 0. Each finished put callback starts the next index, and reaching the end of the list
 * reports success. Video items get a second put, of the file at their upload image path, before
 * the chain moves on. The UploadManager is created lazily and reused, and the current position is
 * kept in a field that the callbacks read.
 */
package com.qualerel.common.upload;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.storage.UploadManager;
import com.qualerel.common.bean.QiNiuUploadBean;
import com.qualerel.common.http.CommonHttpUtil;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.L;
import com.qualerel.common.utils.ToastUtil;

import gson.GsonProvider;

import java.util.Collections;
import java.util.List;

public class UploadFileHelper {

    /**
     * Created on the first upload and reused for every later put made by this helper.
     */
    private UploadManager mUploadManager;
    private String mToken;
    /**
     * Position of the item being uploaded. Only the index-taking uploadImageArray sets it, and the
     * put callbacks read this field rather than their own index, so it must still hold that item's
     * position when a callback runs.
     */
    private int imageIndex;

    /**
     * Wraps one bean in an immutable singleton list and goes through the token-fetching path; the
     * bean's own status can still be set.
     */
    public void uploadImageArray(QiNiuUploadBean bean, final QiNiuUploadCallback uploadCallback) {
        uploadImageArray(Collections.singletonList(bean), uploadCallback);
    }

    /**
     * Second put for a video item: it uploads the file at getUploadImagePath under
     * getVideoImageQiNiuKey with the same token, then continues the chain at the next index.
     */
    public void uploadVideoArray(final List<QiNiuUploadBean> imageArray, final String token, int index, final QiNiuUploadCallback uploadCallback) {
        if (mUploadManager == null) {
            mUploadManager = new UploadManager();
        }
        QiNiuUploadBean itemBean = imageArray.get(index );
        mUploadManager.put(itemBean.getUploadImagePath(), itemBean.getVideoImageQiNiuKey(), token,     (key, info, res) -> {
                                if (info.isOK()) {
                                    imageArray.get(imageIndex).setUploadStatus(1);
                                    uploadImageArray(imageArray, token, ++imageIndex, uploadCallback);

                                } else {
                                    imageArray.get(imageIndex).setUploadStatus(1);
                                    uploadImageArray(imageArray, token, ++imageIndex, uploadCallback);

                                }

                        }, null);
    }
    /**
     * 获取七牛云上传凭证
     */
    public void uploadImageArray(String imgKey, QiNiuUploadBean bean, final QiNiuUploadCallback uploadCallback) {
        uploadImageArray(imgKey, Collections.singletonList(bean), uploadCallback);
    }


    /**
     * 获取七牛云上传凭证
     */
    public void uploadImageArray(final List<QiNiuUploadBean> imageArray, final QiNiuUploadCallback uploadCallback) {
        // uploadCallback hears back only when the token reply succeeds. A nonzero code or an empty
        // info array shows msg as a toast, and the callback never fires.
        CommonHttpUtil.getUploadQiNiuToken(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    // info[0] is parsed as a JSON object and its token field is used. A missing or
                    // empty token reports the untouched list with false, and no upload starts.
                    JSONObject obj = JSON.parseObject(info[0]);
                    mToken = obj.getString("token");
                    if (TextUtils.isEmpty(mToken)) {
                        uploadCallback.onSuccess(imageArray, false);
                        return;
                    }

                    uploadImageArray(imageArray, mToken, 0, uploadCallback);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * 获取七牛云上传凭证
     */
    public void uploadImageArray(String imgKey, final List<QiNiuUploadBean> imageArray, final QiNiuUploadCallback uploadCallback) {
        // Same flow as the list overload above, except that the token request also carries imgKey.
        CommonHttpUtil.getUploadQiNiuToken1(imgKey,new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mToken = obj.getString("token");
                    if (TextUtils.isEmpty(mToken)) {
                        uploadCallback.onSuccess(imageArray, false);
                        return;
                    }
                    uploadImageArray(imageArray, mToken, 0, uploadCallback);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }


    /**
     * 批量上传图片到七牛云
     */
    public void uploadImageArray(final List<QiNiuUploadBean> imageArray, final String token, int index, final QiNiuUploadCallback uploadCallback) {
        // Stored in the field because the put callback below reads imageIndex, not this parameter.
        this.imageIndex = index;
        // Index equal to the size means every item has been put. Example: with two items the chain
        // runs 0, then 1, then 2 == size, and reports true. An empty list reports true at once
        // without any put.
        if (imageIndex == imageArray.size()) {
            if (uploadCallback != null) {
                uploadCallback.onSuccess(imageArray, true);
            }
        } else {
            if (mUploadManager == null) {
                mUploadManager = new UploadManager();
            }
                QiNiuUploadBean itemBean = imageArray.get(imageIndex);
                mUploadManager.put(itemBean.getUploadFile(), itemBean.getQiNiuKey(), token,
                        (key, info, res) -> {
                            if (info.isOK()) {

                                // Video items hand over to uploadVideoArray, which advances the
                                // index itself once its second put returns.
                                if (imageArray.get(imageIndex).isVideo()) {
                                    //如果是视频，还要继续上传图片
                                    uploadVideoArray(imageArray, token, imageIndex, uploadCallback);
                                } else {
                                    imageArray.get(imageIndex).setUploadStatus(1);
                                    uploadImageArray(imageArray, token, ++imageIndex, uploadCallback);
                                }
                            } else {
                                // A failed put stops the chain. The item gets status 2, later
                                // items are not tried, and the callback receives false.
                                L.e("上传失败" + GsonProvider.getSingletonGson().toJson(info));
                                imageArray.get(imageIndex).setUploadStatus(2);
                                uploadCallback.onSuccess(imageArray, false);
                            }
                        }, null);
        }
    }


}
