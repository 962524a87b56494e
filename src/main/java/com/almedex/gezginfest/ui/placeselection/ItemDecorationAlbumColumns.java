/*
 * Computes each item's offsets in a vertical grid of mGridSize columns so that neighbouring items
 * sit mSizeGridSpacingPx apart. The outer left and right edges and the top of the first row get no
 * gap. Edge columns give up a small padding and inner columns make up the rest, so every column
 * keeps the same width.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mGridSize;

    public ItemDecorationAlbumColumns(int mSizeGridSpacingPx, int mGridSize) {
        this.mSizeGridSpacingPx = mSizeGridSpacingPx;
        this.mGridSize = mGridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example with width 1080, spacing 15 and grid 3: column is (1080 − 30) / 3 = 350 and
        // padding is 360 − 350 = 10. Position 0 gets right 10, position 1 gets left 5 and right 5,
        // and position 2 gets left 10, which gives 30 px of gaps per row.
        int column = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        int padding = parent.getWidth() / mGridSize - column;
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewAdapterPosition();

        // The first mGridSize adapter positions form the top row and sit flush with the list's
        // top.
        if (position < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        if (position % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
        } else if ((position + 1) % mGridSize == 0) {
            outRect.right = 0;
            outRect.left = padding;
        } else if (position % mGridSize == 1) {
            outRect.left = mSizeGridSpacingPx - padding;
            if ((position + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((position + 2) % mGridSize == 0) {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx /2;
        }
        outRect.bottom = 0;
    }
}
