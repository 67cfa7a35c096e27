/*
 * A static level progress graphic that only inflates level_pb_view into itself, with no fields,
 * listeners or drawing of its own.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.luckyknifetwo.reward.bounty.R;

public class LevelPbView extends RelativeLayout {

    public LevelPbView(Context context) {
        this(context, null);
    }

    public LevelPbView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelPbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's views as children of this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.level_pb_view,this);
    }


}
