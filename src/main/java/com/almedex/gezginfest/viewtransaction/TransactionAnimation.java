package com.almedex.gezginfest.viewtransaction;

import android.support.annotation.AnimRes;

/**
 * The four animations of a fragment transaction (FragmentTransaction.setCustomAnimations); 0 means
 * no animation.
 */
public class TransactionAnimation {

    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    /**
     * No animation for any of the four.
     */
    public TransactionAnimation() {
        this(0, 0, 0, 0);
    }

    public TransactionAnimation(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
