/*
 * A rounded, colored button that can swap its label for a spinner while work runs. Each
 * constructor funnels into init, which inflates the layout into this view, reads optional XML
 * attributes, paints the background, sets the label and applies the initial state. setButtonState
 * is the one place that changes visibility and text color, and isValid reads back the state it
 * stored rather than the XML flag.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

public class IfButton extends FrameLayout {
    /**
     * Sentinel for the color fields meaning no attribute was given; each color use checks against
     * it, so a missing attribute keeps the default look.
     */
    private int NOT_SET               = -1;
    @BindView(R.id.loading)      ProgressBar progressBar;
    @BindView(R.id.tvViewIfButtonText) TextView    tvViewIfButtonText;
    /**
     * Current state: isValid() is true only for VALID, so PROGRESS counts as not valid.
     */
    private ButtonState buttonState = ButtonState.INVALID;
    /**
     * Initial validity from XML, read once by init; later state changes do not update it.
     */
    private boolean     isValid;
    private String      buttonText;
    private int         buttonBackgroundColor = NOT_SET;
    private int         textValidColor = NOT_SET;
    private int         textInValidColor = NOT_SET;

    public IfButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    public IfButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IfButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public boolean isValid() {
        return buttonState == ButtonState.VALID;
    }

    private void init(AttributeSet attrs) {

        // inflate with this as root attaches the layout and returns this view, so bind fills this
        // object's @BindView fields, which every later step needs.
        View view = inflate(getContext(), R.layout.view_if_button, this);

        ButterKnife.bind(view);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IfButton);

            try {
                this.buttonText = a.getString(R.styleable.IfButton_ifText);
                // getResourceId accepts only references such as @color/x; a literal color value
                // yields NOT_SET and is ignored.
                this.buttonBackgroundColor = a.getResourceId(R.styleable.IfButton_ifBackgroundColor, NOT_SET);
                this.textValidColor = a.getResourceId(R.styleable.IfButton_ifTextValidColor, NOT_SET);
                this.textInValidColor = a.getResourceId(R.styleable.IfButton_ifTextInvalidColor, NOT_SET);
                this.isValid = a.getBoolean(R.styleable.IfButton_ifIsValid, false);
            } finally {
                a.recycle();
            }
        }
        if (buttonBackgroundColor != NOT_SET) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The radius is in pixels, not dp.
            gradientDrawable.setCornerRadius(15.0f);
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), buttonBackgroundColor));

            setBackground(gradientDrawable);
        }
        if (buttonText != null) {
            setText(buttonText);
        }
        // Always applies a state, so text color and spinner visibility are set even without
        // attributes.
        setButtonState(isValid ? ButtonState.VALID : ButtonState.INVALID);
    }

    public void setText(String text) {
        tvViewIfButtonText.setText(text);
    }

    public void setColor(int color){
        // Tints only the spinner: SRC_IN keeps the bar's shape and fills it with the given ARGB
        // value, which is a color, not a resource id.
        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
    /**
     * buttonState must not be null, because the switch dereferences it.
     */
    public void setButtonState(ButtonState buttonState) {
        this.buttonState = buttonState;
        switch (buttonState) {
            case INVALID:
                if (textInValidColor != NOT_SET) {
                    tvViewIfButtonText.setTextColor(ContextCompat.getColor(getContext(), textInValidColor));
                }
                progressBar.setVisibility(GONE);
                tvViewIfButtonText.setVisibility(VISIBLE);
                break;
            case VALID:
                if (textValidColor != NOT_SET) {
                    tvViewIfButtonText.setTextColor(ContextCompat.getColor(getContext(), textValidColor));
                }
                progressBar.setVisibility(GONE);
                tvViewIfButtonText.setVisibility(VISIBLE);
                break;
            case PROGRESS:
                // INVISIBLE rather than GONE keeps the label's space, so the button holds its size
                // while the spinner shows; the previous text color stays.
                tvViewIfButtonText.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                break;
        }
    }

    public enum ButtonState{
        INVALID,
        VALID,
        PROGRESS
    }
}
