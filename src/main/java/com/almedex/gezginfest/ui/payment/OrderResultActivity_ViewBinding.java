/*
 * Connects OrderResultActivity's view fields and its two click methods to views found under a root
 * view. The constructor looks up each required view by id, stores it in the activity, and attaches
 * debouncing listeners to the calendar and wallet buttons. unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.almedex.gezginfest.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  /**
   * Held only so unbind can detach the calendar button's listener; the following field does the
   * same for the wallet button.
   */
  private View view2131296289;

  private View view2131296486;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has the wrong type, so the
    // activity never sees a null bound view.
    target.orderRowsContainer = Utils.findRequiredViewAsType(source, R.id.orderRowsContainer, "field 'orderRowsContainer'", LinearLayout.class);
    target.eventImageView = Utils.findRequiredViewAsType(source, R.id.eventImageView, "field 'eventImageView'", TImageView.class);
    target.eventTitleTextView = Utils.findRequiredViewAsType(source, R.id.eventTitleTextView, "field 'eventTitleTextView'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branchName, "field 'branchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addToCalendarButton, "method 'addToCalendarButton'");
    view2131296289 = view;
    // Repeated quick taps on the calendar button are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCalendarButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToWallet, "method 'goToWallet'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    // Guards against a double unbind. target is nulled first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRowsContainer = null;
    target.eventImageView = null;
    target.eventTitleTextView = null;
    target.eventName = null;
    target.branchName = null;

    // Detaching listeners releases the lambdas that hold the activity, and the view references are
    // nulled afterwards.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
