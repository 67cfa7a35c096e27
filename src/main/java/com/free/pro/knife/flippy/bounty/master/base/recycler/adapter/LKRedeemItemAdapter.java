/*
 * Adapter for redeem cards in which every row, whatever its card type, gets an LKRedeemViewHolder
 * that reports taps through the listener given at construction.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.adapter;

import android.view.ViewGroup;

import com.free.pro.knife.flippy.bounty.master.base.listener.RedeemClickListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.BaseViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.LKRedeemViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.RedeemTaskCard;

public class LKRedeemItemAdapter extends BaseRecyclerViewAdapter<RedeemTaskCard> {


    private RedeemClickListener mListener;


    public LKRedeemItemAdapter(RedeemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The card's own type becomes the view type, so rows of different types sit in separate
        // recycling pools even though the holder class is the same.
        return mItems.get(position).getCardType();
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new LKRedeemViewHolder(parent, mListener);
    }

}
