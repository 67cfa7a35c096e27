/*
 * Row holder for a scratch card. It shows a background and label chosen by the card's type, a
 * button with stored progress against the card's target count, and a coin or cash reward. Progress
 * is read from shared preferences under count_scratch_ plus the type; this class only reads it.
 * Tapping the background, with fast double taps ignored, passes the bean and position to the
 * ScratchFinishListener.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.free.pro.knife.flippy.bounty.master.base.listener.ScratchFinishListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ScratchTaskCard;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.LilitaTextView;
import com.luckyknifetwo.reward.bounty.R;

public class LKScratchViewHolder extends BaseViewHolder<ScratchTaskCard> implements View.OnClickListener {

    private int taskId = 0;
    private int allComNum = 0;
    private boolean isCanGetCoin = false;
    private ScratchBean scratchBean;
    private ImageView slotBg, rewardIcon;
    private LilitaTextView rewardCount, itemContent, itemTimeCount;
    private Button itemBtn;

    private ConstraintLayout itemShadow;
    private Button itemBtnRefresh;
    private ScratchFinishListener mScratchFinishListener;


    private LKScratchViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_slot);
    }

    public LKScratchViewHolder(ViewGroup parent, ScratchFinishListener listener) {
        super(parent, R.layout.item_slot);
        this.mScratchFinishListener = listener;
    }

    @Override
    public void initViews() {
        slotBg = findViewById(R.id.item_slot_bg);
        rewardIcon = findViewById(R.id.item_coin_ic);
        rewardCount = findViewById(R.id.title_later);
        itemContent = findViewById(R.id.item_content);
        itemBtn = findViewById(R.id.item_btn);
        // Both buttons get the Lilita typeface from ToolUtil.
        itemBtn.setTypeface(ToolUtil.getTypeFaceLilita(getContext()));
        itemShadow = findViewById(R.id.item_shadow);
        itemTimeCount = findViewById(R.id.item_count_time);
        itemBtnRefresh = findViewById(R.id.item_refresh);
        itemBtnRefresh.setTypeface(ToolUtil.getTypeFaceLilita(getContext()));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void updateViews(ScratchTaskCard scratchTaskCard, int position) {
        scratchBean = scratchTaskCard.getScratchBean();
        String type = scratchBean.getType();
        // The stored progress defaults to 0 when nothing has been saved for this type.
        int currentCount = SharedPreferencesDataManager.getInstance().getInt("count_scratch_" + type, 0);
        String bgId = "slot_bg_" + type;
        // The background drawable is looked up by name, slot_bg_ followed by the type, and loaded
        // with Glide; any exception is swallowed.
        try {
            int id = getContext().getResources().getIdentifier(bgId, "drawable", getContext().getPackageName());
            Glide.with(getContext()).load(id).into(slotBg);
        } catch (Exception e) {
        }
        try {
            // The label is the string resource named exactly as the type. An id of 0 makes setText
            // throw, and the catch clears the label a recycled row may still show.
            int textId = getContext().getResources().getIdentifier(type, "string", getContext().getPackageName());
            itemContent.setText(textId);
        } catch (Exception e) {
            itemContent.setText("");
        }
        int countInfo = scratchBean.getCount();
        // Progress is capped at the target: a stored 7 with a count of 5 shows 5/5.
        if (currentCount > countInfo) {
            currentCount = countInfo;
        }
        itemBtn.setText(currentCount + "/" + scratchBean.getCount());
        slotBg.setOnClickListener(this);
        itemBtnRefresh.setOnClickListener(this);
        // The shadow overlay is hidden on every bind, so a recycled row never keeps one.
        itemShadow.setVisibility(View.GONE);
        // A positive gold-coin amount takes priority; otherwise the row shows the money icon and
        // the bonus prefixed with a dollar sign.
        if (scratchBean.getGoldCoin() > 0) {
            rewardIcon.setImageResource(R.drawable.item_coin);
            rewardCount.setText(String.valueOf(scratchBean.getGoldCoin()));
        } else {
            rewardIcon.setImageResource(R.drawable.slot_money_icon);
            rewardCount.setText("$" + scratchBean.getBonus());
        }
        // Set after the setOnClickListener(this) above, this is the listener slotBg keeps; it
        // captures this bind's position.
        slotBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the previous one are dropped, so the scratch
                // screen is not opened twice.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (mScratchFinishListener != null) {
                    mScratchFinishListener.goToScratchAct(scratchBean, position);
                }
            }
        });
    }

}
