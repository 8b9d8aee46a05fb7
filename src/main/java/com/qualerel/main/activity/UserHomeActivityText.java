/*
 * Shows the home page of the user whose uid the intent carries: the profile from the server, with
 * the user's posts listed below it. When the uid is the logged-in user's, taps on the name or
 * signature open an input dialog. The dialog's listeners call onNameConfirmed or onSignConfirmed,
 * which send the text and share one callback from saved. That callback updates the view and closes
 * the dialog only when the server accepts the text.
 */
package com.qualerel.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.qualerel.common.bean.UserBean;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;

import api.UserSignatureApi;
import app.dynamic.feed.DynamicListFragment;
import app.ui.listener.UserHomeNameListener;
import app.ui.listener.UserHomeSignListener;
import config.UserManager;
import dialog.BaseDialog;
import dialog.InputDialog;

/**
 * A user's home page: name, signature and posts. On one's own page, tapping the name or the
 * signature edits it.
 */
public class UserHomeActivityText extends AppCompatActivity implements View.OnClickListener {

    /**
     * The intent extra key for the uid of the page's owner.
     */
    public static final String UID = "uid";

    private TextView mName;
    private TextView mSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // The intent must carry this extra, because equals is called on it below.
        String uid = getIntent().getStringExtra(UID);
        mName = findViewById(R.id.name);
        mSignature = findViewById(R.id.signature);
        // Only one's own page gets click listeners, so other users' names and signatures are not
        // editable.
        if (uid.equals(UserManager.getInstance().getUid())) {
            mName.setOnClickListener(this);
            mSignature.setOnClickListener(this);
        }
        // A non-zero code shows the server's message and leaves the avatar, name and signature
        // views as the layout set them.
        UserSignatureApi.getUserHome(uid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                UserBean user = JSON.parseObject(info[0], UserBean.class);
                ImgLoader.display(UserHomeActivityText.this, user.getAvatarThumb(), findViewById(R.id.avatar));
                mName.setText(user.getUserNiceName());
                mSignature.setText(user.getSignature());
            }
        });
        // the user's posts
        DynamicListFragment posts = new DynamicListFragment(this, findViewById(R.id.container), 2, uid);
        // The post list is attached, tied to this activity's lifecycle and marked shown, in that
        // order, right after it is built.
        posts.addToParent();
        posts.subscribeActivityLifeCycle();
        posts.setShowed(true);
    }

    @Override
    public void onClick(View v) {
        // Only the name view and the signature view have this listener, so any other id means the
        // signature.
        boolean isName = v.getId() == R.id.name;
        // The name accepts up to 20 characters and the signature 30; auto-dismiss is off, so the
        // dialog stays open until saved closes it.
        new InputDialog(this).setTitle(isName ? R.string.edit_name : R.string.edit_signature)
                .setInputMax(isName ? 20 : 30)
                .setContent(((TextView) v).getText().toString())
                .setListener(isName ? new UserHomeNameListener(this) : new UserHomeSignListener(this))
                .setAutoDismiss(false)
                .show();
    }

    public static void onNameConfirmed(UserHomeActivityText activity, BaseDialog dialog, String text) {
        // The dialog and name view are passed on, so a server refusal keeps the dialog open for
        // another try.
        UserSignatureApi.setUserName(text, activity.saved(dialog, activity.mName, text));
    }

    public static void onSignConfirmed(UserHomeActivityText activity, BaseDialog dialog, String text) {
        UserSignatureApi.setUserSignature(text, activity.saved(dialog, activity.mSignature, text));
    }

    /** Saved, the text shows and the dialog closes; refused, the server's message shows. */
    private HttpCallback saved(BaseDialog dialog, TextView view, String text) {
        return new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The trimmed text is shown, so "  Ann " shows as "Ann".
                    view.setText(text.trim());
                    dialog.dismiss();
                } else {
                    ToastUtil.show(msg);
                }
            }
        };
    }
}
