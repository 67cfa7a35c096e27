/*
 * Row holder for a redeem card. It shows an Amazon or Google background with a title holding the
 * formatted win bonus, a line with the limit count, and reports a background tap, with the bean
 * and position, to the RedeemClickListener.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.pro.knife.flippy.bounty.master.base.listener.RedeemClickListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.RedeemTaskCard;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.Machine;
import com.free.pro.knife.flippy.bounty.master.base.util.DecimalFormatUtils;
import com.luckyknifetwo.reward.bounty.R;

public class LKRedeemViewHolder extends BaseViewHolder<RedeemTaskCard> implements View.OnClickListener {

    public RedeemClickListener mListener;

    private ImageView promiseBg;
    private TextView promiseTitle;
    private TextView promiseLeft;
    private RedeemBean mBean;

    private LKRedeemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_promise_amazon);
    }

    public LKRedeemViewHolder(ViewGroup parent, RedeemClickListener listener) {
        super(parent, R.layout.item_promise_amazon);
        this.mListener = listener;
        // Views are looked up here after the layout is inflated; initViews is left empty for this
        // class.
        promiseBg = findViewById(R.id.promise_bg);
        promiseTitle = findViewById(R.id.promise_title);
        String language = Machine.getLanguage(getContext());
        // Titles for Russian, Portuguese, Spanish and Ukrainian get a 17 sp text size; other
        // languages keep the layout's size.
        if ("ru".equals(language) || "pt".equals(language) || "es".equals(language) || "uk".equals(language)) {
            promiseTitle.setTextSize(17);
        }
        promiseLeft = findViewById(R.id.promise_left);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void updateViews(RedeemTaskCard redeemTaskCard, int position) {
        mBean = redeemTaskCard.getRedeemBean();
        // The type is matched ignoring case. A type that is neither amazon nor google leaves the
        // background and title from whatever card this recycled row showed before.
        if ("amazon".equalsIgnoreCase(mBean.getType())) {
            promiseBg.setImageResource(R.drawable.amazon_bg);
            // The win bonus is cast to int before DecimalFormatUtils formats it into the title
            // string.
            promiseTitle.setText(String.format(getContext().getString(R.string.redeem_title_ama), DecimalFormatUtils.parseToNoDigitFloor((int) (mBean.getWinBonus()))));
        } else if ("google".equalsIgnoreCase(mBean.getType())) {
            promiseBg.setImageResource(R.drawable.goog_bg);
            promiseTitle.setText(String.format(getContext().getString(R.string.redeem_title_goo), DecimalFormatUtils.parseToNoDigitFloor((int) (mBean.getWinBonus()))));
        }
        // Unlike the title, this line is set for every type.
        promiseLeft.setText(String.format(getContext().getString(R.string.redeem_title_left), mBean.getLimitCount()));
        // A new listener is set on each bind and captures the position of that bind. If rows move
        // without a rebind, it reports the old position.
        promiseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.click(mBean, position);
                }
            }
        });
    }
}
