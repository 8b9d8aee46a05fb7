package com.qualerel.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerel.main.R;

/**
 * The cash-out of a points option: shows what it was given.
 */
public class WithdrawalPointsActivity extends AppCompatActivity {

    public static void forward(Context context, boolean moneyMode, String coin, String integral, String serviceCharge, String daozhang) {
        context.startActivity(new Intent(context, WithdrawalPointsActivity.class).putExtra("moneyMode", moneyMode)
                .putExtra("coin", coin).putExtra("integral", integral).putExtra("serviceCharge", serviceCharge)
                .putExtra("daozhang", daozhang));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String value = getString(intent.getBooleanExtra("moneyMode", false) ? R.string.point_money : R.string.point_coin,
                intent.getStringExtra("coin"));
        TextView view = new TextView(this);
        view.setText(getString(R.string.withdrawal_points, intent.getStringExtra("integral"), value,
                intent.getStringExtra("serviceCharge"), intent.getStringExtra("daozhang")));
        setContentView(view);
    }
}
