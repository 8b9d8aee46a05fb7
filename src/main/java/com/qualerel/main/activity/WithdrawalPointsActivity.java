/*
 * Shows one points cash-out option from the values that forward puts in the intent, with a confirm
 * button. The confirm sends the mode and the points amount to the server. Only an accepted request
 * closes the screen; otherwise the server's message shows and the user can retry.
 */
package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;

import api.GreetingApi;

/**
 * The cash-out of a points option: shows what it was given; the confirm button sends it and the
 * screen closes once the server took it.
 */
public class WithdrawalPointsActivity extends AppCompatActivity {

    /**
     * All values arrive as strings from the option; moneyMode picks between money and coins.
     */
    public static void forward(Context context, boolean moneyMode, String coin, String integral, String serviceCharge, String daozhang) {
        context.startActivity(new Intent(context, WithdrawalPointsActivity.class).putExtra("moneyMode", moneyMode)
                .putExtra("coin", coin).putExtra("integral", integral).putExtra("serviceCharge", serviceCharge)
                .putExtra("daozhang", daozhang));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without the moneyMode extra the coin wording is used; the coin value fills either
        // string.
        String value = getString(intent.getBooleanExtra("moneyMode", false) ? R.string.point_money : R.string.point_coin,
                intent.getStringExtra("coin"));
        TextView view = new TextView(this);
        // withdrawal_points is filled with the points amount, the value text, the service charge
        // and the amount arriving, in that order.
        view.setText(getString(R.string.withdrawal_points, intent.getStringExtra("integral"), value,
                intent.getStringExtra("serviceCharge"), intent.getStringExtra("daozhang")));
        Button confirm = new Button(this);
        // The id lets other code find this button by R.id.btn_confirm.
        confirm.setId(R.id.btn_confirm);
        confirm.setText(R.string.confirm);
        // The mode and the points amount are read again from the intent on each tap, so they match
        // what the text shows.
        confirm.setOnClickListener(v -> GreetingApi.cashOutPoints(intent.getBooleanExtra("moneyMode", false),
                intent.getStringExtra("integral"), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Success shows the done message instead of the server's text.
                        ToastUtil.show(code == 0 ? getString(R.string.withdrawal_done) : msg);
                        if (code == 0) {
                            finish();
                        }
                    }
                }));
        // The layout is built in code: the text sits above the button in one vertical column.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(view);
        layout.addView(confirm);
        setContentView(layout);
    }
}
