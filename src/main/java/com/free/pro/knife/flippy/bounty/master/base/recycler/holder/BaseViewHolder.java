/*
 * Base holder that inflates a row layout, calls initViews, and leaves the binding of one item of
 * type T to updateViews.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public abstract void initViews();

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        // initViews runs inside the base constructor, before a subclass's constructor body and
        // field initializers. It cannot use constructor arguments, and a value it stores in a
        // field that has an initializer is overwritten.
        initViews();
    }

    public abstract void updateViews(T t,int position);

    public Context getContext() {
        return itemView.getContext();
    }

    public <K extends View> K findViewById(@IdRes int id) {
        // A wrong target type fails with ClassCastException where the result is assigned.
        return itemView.findViewById(id);
    }
}
