/*
 * Shows a centred custom toast built from the no_reward_toast layout, and each call creates a new
 * Toast.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.luckyknifetwo.reward.bounty.R;

public class NoRewardToast {
    public static void showNoReward(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the Toast becomes its only container.
        View layout = inflater.inflate(R.layout.no_reward_toast,null);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 16);
        toast.show();
    }
}
