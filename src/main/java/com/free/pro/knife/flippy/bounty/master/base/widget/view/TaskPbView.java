/*
 * Inflates the task_pb_view layout into this RelativeLayout and adds no behavior of its own.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.luckyknifetwo.reward.bounty.R;

public class TaskPbView extends RelativeLayout {

    public TaskPbView(Context context) {
        this(context, null);
    }

    public TaskPbView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskPbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as parent attaches the layout's views directly as children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.task_pb_view, this);
    }
}
