/*
 * Connects the add-credit screen's views to fields of AddCreditActivity and routes taps on the
 * payment button, the four price-tier buttons and the back button to the activity's handlers;
 * unbind later undoes both. The constructor must run on the UI thread once the layout is in place,
 * because each required lookup throws when its id is missing or the view has the wrong type. The
 * private view fields keep every view that received a listener so unbind can detach them, and
 * target serves as the bound/unbound flag.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AddCreditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, after which a second unbind
   * throws.
   */
  private AddCreditActivity target;

  private View view7f0900c8;

  private View view7f09017c;

  private View view7f09017b;

  private View view7f09017a;

  private View view7f090179;

  private View view7f09002b;

  @UiThread
  public AddCreditActivity_ViewBinding(AddCreditActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCreditActivity_ViewBinding(final AddCreditActivity target, View source) {
    this.target = target;

    View view;
    target.currentCredit = Utils.findRequiredViewAsType(source, R.id.currentCredit, "field 'currentCredit'", TextView.class);
    target.latestDate = Utils.findRequiredViewAsType(source, R.id.latestDate, "field 'latestDate'", TextView.class);
    target.creditCardsList = Utils.findRequiredViewAsType(source, R.id.creditCardsList, "field 'creditCardsList'", RecyclerView.class);
    target.openScanner = Utils.findRequiredViewAsType(source, R.id.openScanner, "field 'openScanner'", ConstraintLayout.class);
    // Only a click handler is wired here; the payment button gets no activity field.
    // DebouncingOnClickListener drops further clicks on debounced views until its posted re-enable
    // runs on the main thread, so two taps in the same frame give one makePayment call.
    view = Utils.findRequiredView(source, R.id.addCreditButton, "method 'makePayment'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePayment();
      }
    });
    target.addCreditTextView = Utils.findRequiredViewAsType(source, R.id.addCreditTextView, "field 'addCreditTextView'", TextView.class);
    // Each price tier is both a field and a click source; all four share onViewClicked(View),
    // which is passed the tapped button.
    view = Utils.findRequiredView(source, R.id.priceTierOther, "field 'priceTierOther' and method 'onViewClicked'");
    target.priceTierOther = Utils.castView(view, R.id.priceTierOther, "field 'priceTierOther'", Button.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier3, "field 'priceTier3' and method 'onViewClicked'");
    target.priceTier3 = Utils.castView(view, R.id.priceTier3, "field 'priceTier3'", Button.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier2, "field 'priceTier2' and method 'onViewClicked'");
    target.priceTier2 = Utils.castView(view, R.id.priceTier2, "field 'priceTier2'", Button.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier1, "field 'priceTier1' and method 'onViewClicked'");
    target.priceTier1 = Utils.castView(view, R.id.priceTier1, "field 'priceTier1'", Button.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carcIcon = Utils.findRequiredViewAsType(source, R.id.carcIcon, "field 'carcIcon'", ImageView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    // The back button calls the no-argument onViewClicked overload, unlike the price tiers, which
    // call the View overload.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    view7f09002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCreditActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; the listeners are removed next so
    // the views no longer hold the anonymous listener classes, which capture target.
    target.currentCredit = null;
    target.latestDate = null;
    target.creditCardsList = null;
    target.openScanner = null;
    target.addCreditTextView = null;
    target.priceTierOther = null;
    target.priceTier3 = null;
    target.priceTier2 = null;
    target.priceTier1 = null;
    target.carcIcon = null;
    target.progressBar2 = null;

    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
  }
}
