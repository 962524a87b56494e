/*
 * Turns an inflated row's root view into the binding object for one of three row layouts.
 * getDataBinder matches the layout id first, then checks the root's tag, and builds the matching
 * Impl, whose constructor then maps the row's views.
 */
package com.almedex.gezginfest;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.almedex.gezginfest.databinding.ItemAddCreditCardBindingImpl;
import com.almedex.gezginfest.databinding.ItemCreditCardBindingImpl;
import com.almedex.gezginfest.databinding.ItemTransactionBindingImpl;

/**
 * Maps each data-binding layout to its binding class; DataBindingUtil finds this class by name.
 * The root's tag ("layout/<name>_0") confirms the view was inflated from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A view with no tag cannot come from any of these layouts, so this check fails before any
        // layout id is examined.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each branch pairs one layout id with its expected tag. A matching id with any other tag
        // throws here instead of falling through to the next id.
        if (layoutId == R.layout.item_credit_card) {
            if ("layout/item_credit_card_0".equals(tag)) {
                return new ItemCreditCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_add_credit_card) {
            if ("layout/item_add_credit_card_0".equals(tag)) {
                return new ItemAddCreditCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_credit_card is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_transaction) {
            if ("layout/item_transaction_0".equals(tag)) {
                return new ItemTransactionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        // An id outside the three layouts gives null: this mapper knows no binding for it.
        return null;
    }
}
