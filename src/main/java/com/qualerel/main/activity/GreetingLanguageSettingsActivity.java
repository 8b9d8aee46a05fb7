/*
 * Greeting image settings. Each refreshData fetches the list and the maximum from the server. The
 * first success builds the image grid holder in a bare FrameLayout, and later successes hand the
 * holder new data. The holder gets refreshData as its action listener, so a save in the grid
 * fetches again.
 */
package com.qualerel.main.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;
import com.qualerel.main.bean.GreetingBean;

import java.util.List;

import api.GreetingApi;
import app.dynamic.feed.GreetingImageSettingsHolder;

/**
 * My greeting images: loads them and their maximum from the server into the image grid, and
 * reloads when the grid has saved new ones.
 */
public class GreetingLanguageSettingsActivity extends AppCompatActivity {

    /**
     * Called back by the image grid after its saved greetings change.
     */
    public interface GreetingRefreshListener {
        /** The saved greetings changed on the server. */
        void refreshData();
    }

    private FrameLayout mContainer;
    private GreetingImageSettingsHolder mHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.greeting_images);
        // A bare container is the whole content and the holder's parent.
        mContainer = new FrameLayout(this);
        setContentView(mContainer);
        refreshData();
    }

    /** The holder's GreetingRefreshListener. */
    public void refreshData() {
        GreetingApi.getGreetingList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A failing code or no payload only shows the server message and keeps what is
                // shown.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // info[0] is a JSON object holding the list and the maximum.
                JSONObject obj = JSON.parseObject(info[0]);
                List<GreetingBean> greetings = JSON.parseArray(obj.getString("list"), GreetingBean.class);
                // getIntValue gives 0 when max is missing.
                int max = obj.getIntValue("max");
                // The holder is built and added once; later loads only update it in place.
                if (mHolder == null) {
                    mHolder = new GreetingImageSettingsHolder(GreetingLanguageSettingsActivity.this, mContainer, greetings, max);
                    // Refreshing after each save keeps the grid in step with the server.
                    mHolder.setActionListener(GreetingLanguageSettingsActivity.this::refreshData);
                    mHolder.addToParent();
                } else {
                    mHolder.setData(greetings, max);
                }
            }
        });
    }
}
