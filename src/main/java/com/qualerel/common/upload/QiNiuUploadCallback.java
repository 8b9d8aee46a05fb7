package com.qualerel.common.upload;

import com.qualerel.common.bean.QiNiuUploadBean;

import java.util.List;

public interface QiNiuUploadCallback {

    /** success is true once every item is uploaded. */
    void onSuccess(List<QiNiuUploadBean> list, boolean success);
}
