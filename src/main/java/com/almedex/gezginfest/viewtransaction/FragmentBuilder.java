/*
 * Each setter stores one value and returns the same builder, and each getter hands its value back
 * unchanged. Nothing is checked here, so a builder with no fragment or a containerId never set
 * reaches the consumer as it is. isSetFragment lets the consumer test for the first case.
 */
package com.almedex.gezginfest.viewtransaction;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.almedex.gezginfest.base.FragmentTagInterface;

/**
 * Describes one fragment change for BaseActivity.showFragment. Setters return the builder, e.g.
 * new FragmentBuilder().setFragment(f).setContainerId(R.id.container).setAddToBackStack(true).
 * Defaults: a normal fragment replacing the container's content, no animation, no back-stack entry,
 * the activity's own fragment manager.
 */
public class FragmentBuilder {

    public enum FragmentType {
        NORMAL, DIALOG
    }

    public enum FragmentTransactionType {
        ADD, REPLACE
    }

    private FragmentTagInterface fragment;
    /**
     * Stays 0 when setContainerId is never called.
     */
    private int containerId;
    private FragmentManager fragmentManager;
    /**
     * The type and the transaction type may also be set to null, and the getters then return null.
     */
    private FragmentType fragmentType = FragmentType.NORMAL;
    private FragmentTransactionType transactionType = FragmentTransactionType.REPLACE;
    /**
     * Each builder gets its own animation object with all four values 0.
     * setTransactionAnimation(null) replaces it, and getTransactionAnimation then returns null.
     */
    private TransactionAnimation transactionAnimation = new TransactionAnimation();
    /**
     * Both flags are false unless set. They are independent, and setting both is not rejected
     * here.
     */
    private boolean clearBackStack;
    private boolean addToBackStack;

    /**
     * A BaseFragment for the NORMAL type, a BaseDialogFragment for DIALOG.
     */
    public FragmentBuilder setFragment(FragmentTagInterface fragment) {
        this.fragment = fragment;
        return this;
    }

    public FragmentBuilder setContainerId(@IdRes int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * Null (the default) means the activity's support fragment manager.
     */
    public FragmentBuilder setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public FragmentBuilder setFragmentType(FragmentType fragmentType) {
        this.fragmentType = fragmentType;
        return this;
    }

    public FragmentBuilder setTransactionType(FragmentTransactionType transactionType) {
        this.transactionType = transactionType;
        return this;
    }

    public FragmentBuilder setTransactionAnimation(TransactionAnimation transactionAnimation) {
        this.transactionAnimation = transactionAnimation;
        return this;
    }

    public FragmentBuilder setClearBackStack(boolean clearBackStack) {
        this.clearBackStack = clearBackStack;
        return this;
    }

    public FragmentBuilder setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public FragmentTagInterface getFragment() {
        return fragment;
    }

    /**
     * True once setFragment has stored a non-null fragment; setFragment(null) makes it false
     * again.
     */
    public boolean isSetFragment() {
        return fragment != null;
    }

    public int getContainerId() {
        return containerId;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public FragmentTransactionType getTransactionType() {
        return transactionType;
    }

    public TransactionAnimation getTransactionAnimation() {
        return transactionAnimation;
    }

    public boolean isClearBackStack() {
        return clearBackStack;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }
}
