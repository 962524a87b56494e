/*
 * Connects AllTransactionsActivity's list field to its RecyclerView and sends taps on the back
 * arrow to onBackPressedEmptyBackStack; unbind reverses both, and calling it twice throws.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AllTransactionsActivity_ViewBinding implements Unbinder {
  private AllTransactionsActivity target;

  private View view7f090110;

  @UiThread
  public AllTransactionsActivity_ViewBinding(AllTransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTransactionsActivity_ViewBinding(final AllTransactionsActivity target, View source) {
    this.target = target;

    View view;
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    // The back arrow has no activity field; it is held here only so unbind can remove its
    // listener. A missing id throws here rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onBackPressedEmptyBackStack'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the list view.
    target.transactionsRecyclerView = null;

    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
