/*
 * Phone login in two steps. The code button asks the server to send a code to the typed number and
 * toasts the outcome. The login button needs both fields filled, then opens a confirmation dialog
 * for the number. onPhoneLoginConfirmed sends the number and code; on success it stores the
 * returned id and token, opens MainActivity and closes this screen.
 */
package com.qualerel.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.http.HttpClient;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;

import app.ui.listener.LoginPhoneListener;
import config.UserManager;
import dialog.BaseDialog;
import dialog.PhoneLoginDialog;

/**
 * Login with a phone number and the code the server sent to it.
 */
public class LoginPhoneActivitys extends AppCompatActivity {

    private EditText mPhone;
    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        mPhone = findViewById(R.id.phone);
        mCode = findViewById(R.id.code);
        // The number is read at tap time and sent without a local check; the toast shows the sent
        // notice on code 0 and the server message otherwise.
        findViewById(R.id.btn_get_code).setOnClickListener(v -> HttpClient.post("Login.getCode", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                ToastUtil.show(code == 0 ? getString(R.string.login_code_sent) : msg);
            }
        }, "mobile", mPhone.getText().toString()));
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Both fields must be filled before any request.
            if (TextUtils.isEmpty(mPhone.getText()) || TextUtils.isEmpty(mCode.getText())) {
                ToastUtil.show(R.string.login_input_tip);
                return;
            }
            // Login itself waits for the dialog to be confirmed.
            new PhoneLoginDialog(this, mPhone.getText().toString(), new LoginPhoneListener(this)).show();
        });
    }

    /**
     * Reads the fields at confirm time, so edits made while the dialog is open are the ones sent.
     */
    public static void onPhoneLoginConfirmed(LoginPhoneActivitys activity, BaseDialog dialog) {
        HttpClient.post("Login.userLogin", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A failed login shows the server message and stays on this screen.
                if (code != 0) {
                    ToastUtil.show(msg);
                    return;
                }
                JSONObject user = JSON.parseObject(info[0]);
                // Stores the id and token for the login check MainActivity makes on start.
                UserManager.getInstance().login(user.getString("id"), user.getString("token"));
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Closing this screen keeps back from returning to the login.
                activity.finish();
            }
        }, "mobile", activity.mPhone.getText().toString(), "code", activity.mCode.getText().toString());
    }
}
