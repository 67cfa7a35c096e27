/*
 * A redeem button that setConversion draws in one of three states: already redeemed, redeemable,
 * or not yet redeemable. Only the redeemable state gets a click handler. That handler passes this
 * view's own id to the BtnClickListener, so one listener can serve several buttons.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.free.pro.knife.flippy.bounty.master.base.listener.BtnClickListener;
import com.luckyknifetwo.reward.bounty.R;

public class LotteryRewardBtnView extends RelativeLayout {
    private View btn;
    private TextView content;
    private BtnClickListener mListener;

    public LotteryRewardBtnView(Context context) {
        this(context, null);
    }

    public LotteryRewardBtnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryRewardBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.btn_reward,this);
        btn = findViewById(R.id.btn);
        content = findViewById(R.id.tv_content);
    }

    /**
     * Only delegates to RelativeLayout; no layout logic is added.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }
    /**
     * hasGet takes priority over isAllowGet. A button not yet redeemable shares the redeemed
     * background and has no click handler, like the redeemed one, but keeps the redeem text.
     */
    public void setConversion(boolean hasGet,boolean isAllowGet,BtnClickListener listener){
        mListener = listener;
        if(hasGet){
            btn.setBackgroundResource(R.drawable.lottery_btn_got);
            btn.setOnClickListener(null);
            content.setText(R.string.lottery_reward_redeemed);
        }else{
            if(isAllowGet){
                btn.setBackgroundResource(R.drawable.lottery_btn_unget);
                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null){
                            // OnClickListener has no getId, so this resolves to the id of the
                            // enclosing view, not that of the inner btn.
                            mListener.onBtnClick(getId());
                        }
                    }
                });
                content.setText(R.string.lottery_reward_redeem);
            }else{
                btn.setBackgroundResource(R.drawable.lottery_btn_got);
                btn.setOnClickListener(null);
                content.setText(R.string.lottery_reward_redeem);
            }
        }
    }
}
