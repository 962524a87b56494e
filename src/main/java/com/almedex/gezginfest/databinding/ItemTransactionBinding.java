/*
 * Typed holder for the transaction row, with its three TextViews as final public fields. Every
 * inflate overload ends in DataBindingUtil.inflate for item_transaction, and the bind overloads
 * wrap a view that is already inflated. Both paths use the default component unless the caller
 * passes one.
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
import android.widget.TextView;

import com.almedex.gezginfest.R;

/**
 * Typed view holder for item_transaction. It declares no bindable variables, so callers set the
 * three texts directly through the fields.
 */
public abstract class ItemTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The subclass supplies the three views from
   * its mapped bindings array.
   */
  protected ItemTransactionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView companyNameTextView, TextView dateTextView,
      TextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameTextView = companyNameTextView;
    this.dateTextView = dateTextView;
    this.priceTextView = priceTextView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot true, the row is also added to root
    // straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil asks the mapper, which builds an ItemTransactionBindingImpl for this layout,
    // so the cast matches what comes back.
    return (ItemTransactionBinding)DataBindingUtil.<ItemTransactionBinding>inflate(inflater, R.layout.item_transaction, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the row gets no layout params from a container until it is added to one.
    return (ItemTransactionBinding)DataBindingUtil.<ItemTransactionBinding>inflate(inflater, R.layout.item_transaction, null, false, bindingComponent);
  }

  /**
   * Uses the default component, as the no-component inflate overloads do.
   */
  public static ItemTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_transaction layout.
   */
  public static ItemTransactionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The mapper checks the tag: a root with no tag throws a RuntimeException, and one with the
    // wrong tag an IllegalArgumentException.
    return (ItemTransactionBinding)bind(bindingComponent, view, R.layout.item_transaction);
  }
}
