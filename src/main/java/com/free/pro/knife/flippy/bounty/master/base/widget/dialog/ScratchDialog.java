/*
 * Shows a scratch-card result with a coin amount and a phone-fragment amount, and logs a statistic
 * when the player continues. All setup happens in the constructor. It calls findViewById right
 * after super, so it relies on BaseDialog having already set the layout from getLayoutId. Rows for
 * zero amounts are hidden, and the light icon rotates without end.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LilitaTextView;
import com.luckyknifetwo.reward.bounty.R;

public class ScratchDialog extends BaseDialog{

    public ConstraintLayout item1Layout;
    public ConstraintLayout item2Layout;
    public LilitaTextView item1Num;
    public LilitaTextView item2Num;
    public LilitaTextView item2Plus;
    public ImageView lightView;

    public ScratchDialog(@NonNull Context context, final float coinAmount, final int phoneAmount, final String statInfo) {
        super(context);

        ConstraintLayout dialog_all = findViewById(R.id.dialog_all);
        // The dialog is the screen width less 10 dp on each side. For example, a 1080 px screen at
        // 3 px per dp gives 1080 - 60 = 1020 px.
        int width = DisplayUtils.getScreenWidth(this.context);
        int paddingWidth = DisplayUtils.dip2px(this.context,10*2);
        ViewGroup.LayoutParams layoutParams = dialog_all.getLayoutParams();
        // Requires dialog_all to sit inside a FrameLayout; the width is written straight into its
        // existing params object.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        frameLayoutParams.width = width-paddingWidth;
        lightView = findViewById(R.id.icon_light);


        item1Layout = findViewById(R.id.dialog_item_1);
        item1Num = item1Layout.findViewById(R.id.dialog_item_num);
        item2Layout = findViewById(R.id.dialog_item_2);
        item2Num = item2Layout.findViewById(R.id.dialog_item_num2);
        item2Plus = item2Layout.findViewById(R.id.dialog_item_plus2);

        // The coin amount is a float, so 50 shows as "50.0".
        if(coinAmount > 0) {
            item1Layout.setVisibility(View.VISIBLE);
            item1Num.setText(String.valueOf(coinAmount));
        }else{
            item1Layout.setVisibility(View.GONE);
        }

        if(phoneAmount > 0){
            item2Num.setText(String.valueOf(phoneAmount));
            // With coins shown, the plus sign is hidden but keeps its space. Phone-only results
            // move the row down 61 dp and show the plus. When both amounts are zero, both rows are
            // hidden.
            if(coinAmount > 0){
                item2Plus.setVisibility(View.INVISIBLE);
            }else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)item2Layout.getLayoutParams();
                params.topMargin = DisplayUtils.dip2px(getContext(),61);
                item2Layout.setLayoutParams(params);
                item2Plus.setVisibility(View.VISIBLE);
            }
        }else{
            item2Layout.setVisibility(View.GONE);
        }

        RelativeLayout continueView = findViewById(R.id.dialog_item_continue);
        continueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic is logged only when the dialog is actually dismissed, that is,
                // when isContextInvalid reports false.
                if(!isContextInvalid()) {
                    dismiss();
                    StatisticsManager.setStatWithInfo(statInfo);
                }
            }
        });
        startLightAnimation();
    }

    public final void startLightAnimation() {
        // Skips the animation when the layout has no icon_light view; startAnimation starts it
        // right away.
        if (lightView != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
            rotateAnimation.setFillAfter(true);
            lightView.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void initDialog() {
        // Only disables closing by a touch outside the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scratch;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back is consumed the same way whether or not the dismiss happens.
            if(!isContextInvalid()) {
                dismiss();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
