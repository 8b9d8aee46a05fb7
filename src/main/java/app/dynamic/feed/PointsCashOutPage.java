/*
 * Shows a two-column grid of point cash-out options and sends the chosen one to the withdrawal
 * screen. The constructor's list, balance string and money-mode flag arrive in parseArguments.
 * init builds the grid and fills it, an item click records the selection, and the cash button
 * checks the selection, the balance and the VIP flag before forwarding.
 */
package app.dynamic.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.custom.ItemDecoration;
import com.qualerel.common.utils.StringUtil;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.views.AbsViewHolder;
import com.qualerel.main.R;
import com.qualerel.main.activity.WithdrawalPointsActivity;
import com.qualerel.main.bean.PointListBean;

import java.util.List;

import adapter.PointListAdapter;
import base.ItemClickHost;
import api.GreetingApi;

public class PointsCashOutPage extends AbsViewHolder implements ItemClickHost.OnItemClickListener, View.OnClickListener {
    private PointListAdapter pointsAdapter;
    private List<PointListBean> pointList;
    private RecyclerView recyclerView;
    private TextView cashButton;
    private boolean moneyMode;
    private String pointsBalance;

    public PointsCashOutPage(Context context, ViewGroup parent, List<PointListBean> pointList, String pointsBalance, boolean moneyMode) {
        super(context, parent, pointList, pointsBalance, moneyMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_user_home_alumb;
    }

    @Override
    protected void parseArguments(Object... args) {
        // The casts follow the order the constructor passes its arguments: list, balance string,
        // then a boxed Boolean unboxed into moneyMode.
        this.pointList = (List<PointListBean>) args[0];
        this.pointsBalance = (String) args[1];
        this.moneyMode = (boolean) args[2];
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.refreshView);
        cashButton = findViewById(R.id.btn_profit_cash);
        cashButton.setOnClickListener(this);
        // Vertical grid of two columns, with a spacing decoration that only sets offsets and draws
        // nothing.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 12, 12);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        recyclerView.addItemDecoration(decoration);
        pointsAdapter = new PointListAdapter(mContext);
        pointsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(pointsAdapter);

        pointsAdapter.setMoney(moneyMode);
        pointsAdapter.setData(pointList);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure: no selection, empty balance, balance
        // below the option's integral, option without isShowVip. For example, a balance of "300"
        // against an option worth 500 integral shows the insufficient-balance toast. pointsBalance
        // must parse as an int.
        if (v.getId() == R.id.btn_profit_cash) {
            if (pointsAdapter.getSelectedData() == null) {
                ToastUtil.show("请选择");
                return;
            }
            if (!StringUtil.isEmpty(pointsBalance)) {
                if (Integer.parseInt(pointsBalance) < pointsAdapter.getSelectedData().getIntegral()) {
                    ToastUtil.show("积分余额不足");
                    return;
                }
            } else {
                ToastUtil.show("积分余额不足");
                return;
            }
            if (!pointsAdapter.getSelectedData().isShowVip()) {
                ToastUtil.show("该金额只限定VIP用户提现");
                return;
            }
            // Passes the mode plus the selected option's coin, its integral as a string, its
            // service charge and its daozhang value.
            WithdrawalPointsActivity.forward(mContext, moneyMode, pointsAdapter.getSelectedData().getCoin(),
                    pointsAdapter.getSelectedData().getIntegral() + "", pointsAdapter.getSelectedData().getServiceCharge(),
                    pointsAdapter.getSelectedData().getDaozhang());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests under these three tags before the base teardown.
        GreetingApi.cancel("getHomePhoto");
        GreetingApi.cancel("buyPhoto");
        GreetingApi.cancel("photoAddView");
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // notifyDataSetChanged rebinds every item so the previously selected one redraws too; the
        // cash button is enabled once any item is chosen.
        pointsAdapter.setSelectedPosition(position);
        pointsAdapter.notifyDataSetChanged();
        cashButton.setEnabled(true);
    }
}
