package com.almedex.gezginfest.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds the PayPal row's check mark. The field is a plain View, so no cast is needed.
 */
public class PaymentMethodListAdapter$PaypalViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodListAdapter.PaypalViewHolder target;

  @UiThread
  public PaymentMethodListAdapter$PaypalViewHolder_ViewBinding(PaymentMethodListAdapter.PaypalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the row layout.
    target.checkView = Utils.findRequiredView(source, R.id.checkView, "field 'checkView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodListAdapter.PaypalViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkView = null;
  }
}
