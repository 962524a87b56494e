// Stand-in for com.leodroidcoder:generic-adapter (only an AndroidX build is served).
package com.leodroidcoder.genericadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A view holder that keeps the adapter's listener and shows one item in onBind. */
public abstract class BaseViewHolder<T, L> extends RecyclerView.ViewHolder {

    private final L listener;

    public BaseViewHolder(View itemView, L listener) {
        super(itemView);
        this.listener = listener;
    }

    protected L getListener() {
        return listener;
    }

    /** Fills the row's views from the item. */
    public abstract void onBind(T item);
}
