/*
 * Binds the activity's annotated view fields to views found under a source view and wires the
 * order container's click to onViewClicked. unbind undoes both. The one-argument constructor uses
 * the window's decor view as the source, so the layout must already be inflated. Each required
 * lookup throws if its view id is missing or has the wrong type, and the error message names the
 * field.
 */
package com.almedex.gezginfest.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class PaymentMethodSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses that null as its guard against a second call.
   */
  private PaymentMethodSelectionActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View orderContainerView;

  @UiThread
  public PaymentMethodSelectionActivity_ViewBinding(PaymentMethodSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodSelectionActivity_ViewBinding(final PaymentMethodSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderRowsContainer = Utils.findRequiredViewAsType(source, R.id.orderRowsContainer, "field 'orderRowsContainer'", LinearLayout.class);
    target.paymentSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentSelectionRecyclerView, "field 'paymentSelectionRecyclerView'", RecyclerView.class);
    target.eventImageView = Utils.findRequiredViewAsType(source, R.id.eventImageView, "field 'eventImageView'", TImageView.class);
    target.eventTitleTextView = Utils.findRequiredViewAsType(source, R.id.eventTitleTextView, "field 'eventTitleTextView'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    // The order container is found once as a plain View because it serves both the field and the
    // click binding. The message names both, and the view is then cast for the field.
    view = Utils.findRequiredView(source, R.id.orderContainer, "field 'orderContainer' and method 'onViewClicked'");
    target.orderContainer = Utils.castView(view, R.id.orderContainer, "field 'orderContainer'", ConstraintLayout.class);
    orderContainerView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerTextView, "field 'timerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodSelectionActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above is already in place even if a
    // later step fails.
    this.target = null;

    target.orderRowsContainer = null;
    target.paymentSelectionRecyclerView = null;
    target.eventImageView = null;
    target.eventTitleTextView = null;
    target.eventName = null;
    target.branchName = null;
    target.orderTotal = null;
    target.orderContainer = null;
    target.progressBar = null;
    target.timerTextView = null;

    // Removes the listener so the view no longer keeps a reference to the activity through this
    // binding.
    orderContainerView.setOnClickListener(null);
    orderContainerView = null;
  }
}
