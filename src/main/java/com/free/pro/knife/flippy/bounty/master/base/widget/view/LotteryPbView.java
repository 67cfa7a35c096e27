/*
 * A progress bar whose foreground view, pb_fg, is sized to a fraction of this view's width, with a
 * text label showing the percentage. setFgPercent stores the fraction and chip type and redraws.
 * onLayout redraws again whenever the laid-out width changes. This matters because the width is 0
 * before the first layout, which keeps the bar hidden until then.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.luckyknifetwo.reward.bounty.R;

public class LotteryPbView extends RelativeLayout {
    private View fg;
    private TextView tv;

    public LotteryPbView(Context context) {
        this(context, null);
    }

    public LotteryPbView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.task_lottery_pb_view,this);
        fg = findViewById(R.id.pb_fg);
        tv = findViewById(R.id.tv);
        // Minimum drawn foreground width, 8 dp, and the total inset kept at full progress, 2 dp on
        // each side, both converted to pixels.
        minWidth = DisplayUtils.dip2px(getContext(),8);
        margin = DisplayUtils.dip2px(getContext(),2)*2;
    }

    private int mWidth = 0;
    private float mPercent = 0;
    private String mType;

    private int minWidth;
    private int margin;



    /**
     * Example with mWidth 300 and minWidth 24: percent 0.5 gives 150; 0.01 gives 3, raised to 24;
     * 1.0 gives 300, reduced to 300 minus margin; 0 hides the foreground. A fraction above 1 is
     * handled like 1.
     */
    private void setPercent() {
        if (fg != null) {
            ViewGroup.LayoutParams param = fg.getLayoutParams();
            int width = (int) (mPercent * mWidth);
            if (width == 0) {
                fg.setVisibility(View.GONE);
            } else if (width < minWidth) {
                fg.setVisibility(View.VISIBLE);
                width = minWidth;
            } else if (width >= mWidth) {
                fg.setVisibility(View.VISIBLE);
                width = mWidth - margin;
            } else {
                fg.setVisibility(View.VISIBLE);
            }
            param.width = width;
            fg.setLayoutParams(param);
        }
        // The constants are the receivers, so a null type falls to the last branch. The package
        // chip label doubles the fraction, so 0.25 shows 50 where the phone label shows 25.
        if(UnityHelper.LUCKY_CARD_PHONE_CHIP.equalsIgnoreCase(mType)){
            tv.setText(String.format(getContext().getString(R.string.phone_percent_content),(int) (mPercent * 100)));
        }else if(UnityHelper.LUCKY_CARD_PACKAGE_CHIP.equalsIgnoreCase(mType)){
            tv.setText(String.format(getContext().getString(R.string.package_percent_content),(int) (mPercent * 200)));
        }else{
            tv.setText(String.format(getContext().getString(R.string.phone_percent_content),(int) (mPercent * 100)));
        }

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = r - l;
        if (mWidth != width) {
            mWidth = width;
            setPercent();
        }
    }

    public void setFgPercent(String key,float percent) {
        mPercent = percent;
        mType = key;
        setPercent();
    }
}
