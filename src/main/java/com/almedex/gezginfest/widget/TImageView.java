package com.almedex.gezginfest.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * ImageView that loads its picture from an address with Glide.
 */
public class TImageView extends AppCompatImageView {

    public TImageView(Context context) {
        super(context);
    }

    public TImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the image at url into this view, scaled by the view's scaleType. A null url clears the
     * view.
     */
    public void loadImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
