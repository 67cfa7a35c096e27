/*
 * Adapter for scratch cards that builds an LKScratchViewHolder for every row and hands it the
 * ScratchFinishListener, which the holder calls when a card's background is tapped.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.adapter;

import android.view.ViewGroup;

import com.free.pro.knife.flippy.bounty.master.base.listener.ScratchFinishListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.BaseViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.LKScratchViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ScratchTaskCard;

public class LKScratchItemAdapter extends BaseRecyclerViewAdapter<ScratchTaskCard> {

    private ScratchFinishListener mListener;

    public LKScratchItemAdapter(ScratchFinishListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // getViewHolder ignores this value, so the card type only keeps rows of different types in
        // separate recycling pools.
        return mItems.get(position).getCardType();
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new LKScratchViewHolder(parent, mListener);
    }

}
