/*
 * Stand-in for Qiniu's upload SDK (the served one uploads only to Qiniu's own hosts): the
 * callback of one upload.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
