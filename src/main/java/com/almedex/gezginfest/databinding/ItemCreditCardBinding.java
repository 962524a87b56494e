/*
 * Typed binding for the item_credit_card layout, exposing a card-type image view, a text view and
 * three bindable variables: card name, card number and a visibility flag. The setters are
 * abstract; ItemCreditCardBindingImpl implements them by storing the value, marking a dirty bit
 * and scheduling a rebind. The getters return whatever was stored last. Inflation and binding
 * follow the same static-overload pattern as the other item bindings, all resolving to
 * R.layout.item_credit_card.
 */
package com.almedex.gezginfest.databinding;

import android.databinding.Bindable;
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

public abstract class ItemCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardTypeImageView;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected String mCardName;

  @Bindable
  protected String mCardNumber;

  /**
   * A boolean field starts as false, so until setVisible runs the image is treated as hidden.
   */
  @Bindable
  protected boolean mVisible;

  protected ItemCreditCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cardTypeImageView, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTypeImageView = cardTypeImageView;
    this.textView9 = textView9;
  }

  /**
   * The subclass must also mark the variable dirty, or executeBindings will skip the view that
   * shows it.
   */
  public abstract void setCardName(@Nullable String cardName);

  @Nullable
  public String getCardName() {
    return mCardName;
  }

  public abstract void setCardNumber(@Nullable String cardNumber);

  @Nullable
  public String getCardNumber() {
    return mCardNumber;
  }

  public abstract void setVisible(boolean visible);

  /**
   * Returns the stored flag, not the view's current visibility.
   */
  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCreditCardBinding>inflate(inflater, R.layout.item_credit_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: the caller owns attaching the returned root.
    return DataBindingUtil.<ItemCreditCardBinding>inflate(inflater, R.layout.item_credit_card, null, false, bindingComponent);
  }

  public static ItemCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreditCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view belonging to item_credit_card.
    return (ItemCreditCardBinding)bind(bindingComponent, view, R.layout.item_credit_card);
  }
}
