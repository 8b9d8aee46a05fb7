/*
 * Routes taps on the bottom settings list by item type, using types 1 to 4 as createSettingItems
 * builds them, so the same position can mean different entries for different users.
 */
package com.qualerel.main.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemClickHost;

import com.qualerel.common.action.SingleClick;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.main.activity.SettingsChatActivity;
import com.qualerel.main.activity.TemptingMeActivity;

import config.UserManager;

class SettingItemClickListener implements ItemClickHost.OnItemClickListener {

    final MainMeViewHolder holder;

    SettingItemClickListener(MainMeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SingleClick
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // Type 1 exists only for users who are not yet authenticated; a getAuth() of 0 goes to
        // authentication and any other value goes to the edit screen, matching the label.
        // holder.user is non-null here because the list is filled only after it is set.
        if (holder.bottomAdapter.getItem(position).getType() == 1) { //真人认证
            if (holder.user.getAuth() == 0) {
                RouteUtil.forwardAuthenticity();
            } else {
                RouteUtil.forwardEdit();
            }
        } else if (holder.bottomAdapter.getItem(position).getType() == 2) { //谁暗恋我
            TemptingMeActivity.forward(holder.context);
        }else if(holder.bottomAdapter.getItem(position).getType()==3) {
            RouteUtil.forwardImpress(UserManager.getInstance().getUid());
        }else if(holder.bottomAdapter.getItem(position).getType()==4){
            SettingsChatActivity.forward(holder.context);
        }
    }
}
