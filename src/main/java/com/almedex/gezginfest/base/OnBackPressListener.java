package com.almedex.gezginfest.base;

/**
 * Receives the host activity's back presses once registered with
 * BaseActivity.setOnBackPressedListener.
 */
public interface OnBackPressListener {

    void onBackPressed();
}
