/*
 * Binds WalletFragment's fields to the views in its layout by id and attaches click listeners to
 * the two tiles. Each lookup fails at once if a view is missing or has the wrong type. unbind
 * reverses the work: it nulls every field and detaches both listeners. A second unbind throws.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private WalletFragment target;

  /**
   * Kept so that unbind can remove the listener from the add-credit tile.
   */
  private View addCreditView;

  private View barcodeView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView. The quoted string names the field
    // in that error.
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'balanceTextView'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.noTransaction = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'noTransaction'", TextView.class);
    // A single lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.constraintLayout4, "field 'constraintLayout4' and method 'openAddCreditCard'");
    target.constraintLayout4 = Utils.castView(view, R.id.constraintLayout4, "field 'constraintLayout4'", ConstraintLayout.class);
    addCreditView = view;
    // Butter Knife's debouncing listener ignores a repeat click made before the first one is
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddCreditCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout5, "field 'constraintLayout5' and method 'openBarcodeScreen'");
    target.constraintLayout5 = Utils.castView(view, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    barcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBarcodeScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.balanceTextView = null;
    target.textView8 = null;
    target.dateTextView = null;
    target.transactionsRecyclerView = null;
    target.noTransaction = null;
    target.constraintLayout4 = null;
    target.constraintLayout5 = null;

    addCreditView.setOnClickListener(null);
    addCreditView = null;
    barcodeView.setOnClickListener(null);
    barcodeView = null;
  }
}
