/*
 * Routes taps on the top tool grid by item type, matching the types 0 to 3 that createTopItems
 * builds: invite, VIP, wallet and coins.
 */
package com.qualerel.main.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemClickHost;

import com.qualerel.common.action.SingleClick;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.main.activity.InviteFriendsActivity;
import com.qualerel.main.activity.WalletActivity;

class ToolItemClickListener implements ItemClickHost.OnItemClickListener {

    final MainMeViewHolder holder;

    ToolItemClickListener(MainMeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SingleClick
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // Type 0 exists only when the invite flag is 1, so matching by type rather than position
        // keeps the other entries correct when it is absent.
        if (holder.topAdapter.getItem(position).getType() == 0) {
            InviteFriendsActivity.forward(holder.context);
        } else if (holder.topAdapter.getItem(position).getType() == 1) {
            RouteUtil.forwardVip();
        } else if (holder.topAdapter.getItem(position).getType() == 2) {
            WalletActivity.forward(holder.context);
        } else if (holder.topAdapter.getItem(position).getType() == 3) {
            RouteUtil.forwardMyCoin();
        }
    }
}
