/*
 * Routes taps on the four-column icon grid of MainMeViewHolder by the tapped item's type rather
 * than its position. Types 0 to 3 are the ones createIconItems builds, in that order, and they
 * open the wall screen, the photo screen, the current user's home page and help.
 */
package com.qualerel.main.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemClickHost;

import com.qualerel.common.action.SingleClick;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.main.activity.MyPhotoActivity;
import com.qualerel.main.activity.MyWallActivity;

import config.UserManager;

class BackgroundItemClickListener implements ItemClickHost.OnItemClickListener {

    final MainMeViewHolder holder;

    BackgroundItemClickListener(MainMeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SingleClick
    public void onItemClick(RecyclerView parent, View itemView, int position) {

        // A type outside 0 to 3 does nothing.
        if (holder.iconAdapter.getItem(position).getType() == 0) {
            MyWallActivity.forward(holder.context);
        } else if (holder.iconAdapter.getItem(position).getType() == 1) {
            MyPhotoActivity.forward(holder.context);
        } else if (holder.iconAdapter.getItem(position).getType() == 2) {
            RouteUtil.forwardUserHome(UserManager.getInstance().getUid());
        } else if (holder.iconAdapter.getItem(position).getType() == 3) {
            RouteUtil.forwardHelp();
        }
    }
}
