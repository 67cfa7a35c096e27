/*
 * Adapter for module task cards in which view type 1 is shown by LKTaskInfoViewHolder, built with
 * the response listener and the bonus flag given at construction.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.adapter;

import android.view.ViewGroup;

import com.free.pro.knife.flippy.bounty.master.base.listener.DataResponseListener;
import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.BaseViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.LKTaskInfoViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard.ModuleTaskCard;

public class LKTaskItemAdapter extends BaseRecyclerViewAdapter<ModuleTaskCard> {

    private DataResponseListener mListener;
    private boolean mIsBonusShow;

    public LKTaskItemAdapter(DataResponseListener listener, Boolean isBonusShow) {
        mListener = listener;
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        mIsBonusShow = isBonusShow;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getCardType();
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new LKTaskInfoViewHolder(parent, mListener, mIsBonusShow);
            // Any view type other than 1 gets no holder, so every card in the list is expected to
            // report type 1.
            default:
                return null;
        }
    }
}
