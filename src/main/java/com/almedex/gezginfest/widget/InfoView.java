/*
 * Shows a title text over a value text. Every constructor calls init, which sets the vertical
 * orientation and inflates view_info into this row, so both text views are found before any setter
 * runs. setData fills both, title first.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.gezginfest.R;

/**
 * An information row of the event detail screen: a small label over its value.
 */
public class InfoView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvValue;

    public InfoView(Context context) {
        super(context);
        init();
    }

    public InfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with this view as the root adds the layout's views as children of this row, so
        // the findViewById calls below find them.
        inflate(getContext(), R.layout.view_info, this);
        tvTitle = findViewById(R.id.tvInfoViewTitle);
        tvValue = findViewById(R.id.tvInfoViewValue);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setData(String title, String value) {
        setTitle(title);
        setValue(value);
    }
}
