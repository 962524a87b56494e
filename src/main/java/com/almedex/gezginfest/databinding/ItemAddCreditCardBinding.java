/*
 * Typed access to the views of the item_add_credit_card layout: one image view and one text view,
 * kept as final fields. Each static inflate overload creates the view tree through
 * DataBindingUtil, and the overloads without a component pass DataBindingUtil's default component.
 * bind wraps a view tree that has already been inflated. No bindable variables are declared, so
 * this binding only hands out view references.
 */
package com.almedex.gezginfest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almedex.gezginfest.R;

public abstract class ItemAddCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView14;

  protected ItemAddCreditCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView11, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.textView14 = textView14;
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that all inflation paths meet in one
    // DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root still lends its layout parameters to the new view but does not
    // become its parent.
    return DataBindingUtil.<ItemAddCreditCardBinding>inflate(inflater, R.layout.item_add_credit_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return DataBindingUtil.<ItemAddCreditCardBinding>inflate(inflater, R.layout.item_add_credit_card, null, false, bindingComponent);
  }

  public static ItemAddCreditCardBinding bind(@NonNull View view) {
    // Uses the default component, the same one the single-argument inflate passes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddCreditCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from item_add_credit_card, the layout id passed to bind.
    return (ItemAddCreditCardBinding)bind(bindingComponent, view, R.layout.item_add_credit_card);
  }
}
