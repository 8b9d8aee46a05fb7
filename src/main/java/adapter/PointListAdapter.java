/*
 * Binds the cash-out options to item_point cells. The caller picks the unit with setMoney and the
 * highlighted cell with setSelectedPosition; both are only read on the next bind, so the adapter
 * must be notified after changing them. getSelectedData returns the option at the selected
 * position.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualerel.main.R;
import com.qualerel.main.bean.PointListBean;

import base.DataAdapter;

/**
 * The cash-out options as cells; the selected one is drawn selected. In money mode the value is
 * money, else coins.
 */
public class PointListAdapter extends DataAdapter<PointListBean> {

    private boolean mMoney;
    /**
     * -1 means nothing is selected, and getSelectedData then returns null.
     */
    private int mSelectedPosition = -1;

    public PointListAdapter(Context context) {
        super(context);
    }

    public void setMoney(boolean money) {
        mMoney = money;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    /** The selected option, or null. */
    public PointListBean getSelectedData() {
        // Any negative position counts as no selection; a non-negative one must lie within the
        // data list.
        return mSelectedPosition < 0 ? null : getItem(mSelectedPosition);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_point;
    }

    @Override
    protected void onBind(ViewHolder holder, PointListBean item, int position) {
        holder.itemView.setSelected(position == mSelectedPosition);
        holder.<TextView>get(R.id.integral).setText(mContext.getString(R.string.point_integral, item.getIntegral()));
        // In money mode the coin value is formatted with point_money, otherwise with point_coin;
        // the same number fills either string.
        holder.<TextView>get(R.id.coin).setText(mContext.getString(mMoney ? R.string.point_money : R.string.point_coin, item.getCoin()));
        holder.<TextView>get(R.id.fee).setText(mContext.getString(R.string.point_fee, item.getServiceCharge(), item.getDaozhang()));
        holder.get(R.id.vip).setVisibility(item.isShowVip() ? View.GONE : View.VISIBLE);
    }
}
