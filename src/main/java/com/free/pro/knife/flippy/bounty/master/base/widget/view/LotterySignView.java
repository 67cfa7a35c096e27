/*
 * Sign-in calendar cell: the constructor inflates its layout and finds the icon and day label, and
 * setDay picks the icon by comparing a day with today and writes the formatted day.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.luckyknifetwo.reward.bounty.R;

public class LotterySignView extends RelativeLayout {

    public TextView dayTv;
    public ImageView signIc;

    public LotterySignView(Context context) {
        this(context, null);
    }

    public LotterySignView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotterySignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the lookups below find the inflated children, so they must
        // come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.lottery_sign_item, this);

        signIc = findViewById(R.id.sign_ic);
        dayTv = findViewById(R.id.sign_day);
    }

    /**
     * With today 3, day 3 gets sign_today_ic, day 1 gets sign_later_ic and day 5 gets
     * sign_before_ic.
     */
    public void setDay(int day, int today){
        if(day == today){
            signIc.setImageResource(R.drawable.sign_today_ic);
        }else if(day < today){
            signIc.setImageResource(R.drawable.sign_later_ic);
        }else{
            signIc.setImageResource(R.drawable.sign_before_ic);
        }
        dayTv.setText(String.format(getContext().getString(R.string.sign_day), day));
    }
}
