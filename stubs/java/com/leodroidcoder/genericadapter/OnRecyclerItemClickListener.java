// Stand-in for com.leodroidcoder:generic-adapter (only an AndroidX build is served).
package com.leodroidcoder.genericadapter;

/** Receives the adapter position of a tapped row. */
public interface OnRecyclerItemClickListener {
    void onItemClick(int position);
}
