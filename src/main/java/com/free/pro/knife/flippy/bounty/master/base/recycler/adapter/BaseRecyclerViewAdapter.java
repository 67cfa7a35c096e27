/*
 * Base adapter that keeps rows in one list and binds each row by passing its item and position to
 * the holder's updateViews. Subclasses supply only getViewHolder. Each list edit here is paired
 * with its RecyclerView notification, either a precise one or notifyDataSetChanged. Click and
 * long-click listeners are attached to a holder's itemView only if an ItemClickListener is present
 * when that holder is created.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.free.pro.knife.flippy.bounty.master.base.recycler.holder.BaseViewHolder;
import com.free.pro.knife.flippy.bounty.master.base.recycler.itemclick.ItemClickListener;
import com.free.pro.knife.flippy.bounty.master.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Public and returned as is by getDatas, so edits made through those references skip the
     * notifications. It starts empty, not null.
     */
    public List<T> mItems = new ArrayList<>(0);
    private ItemClickListener mItemClickSupport;

    public void add(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Same insert as add, but every row is redrawn instead of only the new one being animated in.
     */
    public void addAndNotifyDataSetChanged(int position, T item) {
        mItems.add(position, item);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isListEmpty(mItems)) {
            return 0;
        }
        return mItems.size();
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }


    public void setDatas(List<T> datas) {
        // Clearing comes first, so passing this adapter's own list back in leaves it empty. A null
        // argument throws from addAll after the clear.
        mItems.clear();
        mItems.addAll(datas);
        notifyDataSetChanged();
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mItemClickSupport != null) {
                mItemClickSupport.onItemClick(v);
            }
        }
    };
    private View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mItemClickSupport != null) {
                mItemClickSupport.onItemLongClick(v);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    };

    public void setItemClickSupport(ItemClickListener itemClickSupport) {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The size check keeps a position past the list end from throwing; that row is left
        // unbound.
        if (!CollectionUtils.isListEmpty(mItems) && mItems.size() > position) {
            holder.updateViews(mItems.get(position), position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = getViewHolder(parent, viewType);
        if (mItemClickSupport != null) {
            holder.itemView.setOnClickListener(mClickListener);
            holder.itemView.setOnLongClickListener(mLongClickListener);
        }
        return holder;
    }

    public abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);
}
