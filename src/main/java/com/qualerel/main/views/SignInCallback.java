/*
 * Handles the sign-in list reply by showing a SignInDialog built from the first info entry.
 */
package com.qualerel.main.views;

import com.alibaba.fastjson.JSON;
import com.qualerel.common.bean.SignInInfoBean;
import com.qualerel.common.http.HttpCallback;

import dialog.SignInDialog;

class SignInCallback extends HttpCallback {

    final MainMeViewHolder holder;

    SignInCallback(MainMeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A non-zero code, or a first entry that parses to null, shows nothing; the entry is
        // parsed with fastjson into SignInInfoBean.
        if (code == 0) {
            SignInInfoBean bean = JSON.parseObject(info[0], SignInInfoBean.class);
            if (bean != null) {
                new SignInDialog(holder.context)
                    .setTip(bean.getTitle())
                    .setSigin(bean.issign())
                    .setList(bean.getList())
                    // nothing to do on the dialog's callback
                    .setListener(dialog -> {
                    })
                    .show();
            }
        }
    }
}
