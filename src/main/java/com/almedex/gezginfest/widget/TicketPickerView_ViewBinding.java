/*
 * Connects a TicketPickerView to its layout's child views. The constructor looks up each required
 * view by id, stores it in the target's fields, wires the minus and plus images to the target's
 * click handlers and resolves the release-date prefix string. unbind undoes this once, clearing
 * the fields and listeners. The two stored View references exist so unbind can detach those
 * listeners.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class TicketPickerView_ViewBinding implements Unbinder {
  private TicketPickerView target;

  private View view2131296537;

  private View view2131296538;

  @UiThread
  public TicketPickerView_ViewBinding(TicketPickerView target) {
    // The picker inflates into itself, so it serves as both target and view source.
    this(target, target);
  }

  @UiThread
  public TicketPickerView_ViewBinding(final TicketPickerView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout and fields must stay in step.
    target.tvTicketPickerActivatedTitle = Utils.findRequiredViewAsType(source, R.id.tvTicketPickerActivatedTitle, "field 'tvTicketPickerActivatedTitle'", TextView.class);
    target.tvTicketPickerCount = Utils.findRequiredViewAsType(source, R.id.tvTicketPickerCount, "field 'tvTicketPickerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTicketPickerMinus, "field 'ivTicketPickerMinus' and method 'onIvTicketPickerMinusClicked'");
    target.ivTicketPickerMinus = Utils.castView(view, R.id.ivTicketPickerMinus, "field 'ivTicketPickerMinus'", ImageView.class);
    view2131296537 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTicketPickerMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTicketPickerPlus, "field 'ivTicketPickerPlus' and method 'onIvTicketPickerPlusClicked'");
    target.ivTicketPickerPlus = Utils.castView(view, R.id.ivTicketPickerPlus, "field 'ivTicketPickerPlus'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTicketPickerPlusClicked();
      }
    });
    target.tvTicketTitleInactive = Utils.findRequiredViewAsType(source, R.id.tvTicketTitleInactive, "field 'tvTicketTitleInactive'", TextView.class);
    target.tvTicketReleaseDate = Utils.findRequiredViewAsType(source, R.id.tvTicketReleaseDate, "field 'tvTicketReleaseDate'", TextView.class);
    target.tvTicketPickerPrice = Utils.findRequiredViewAsType(source, R.id.tvTicketPickerPrice, "field 'tvTicketPickerPrice'", TextView.class);
    Context context = source.getContext();
    target.strReleasedOn = context.getResources().getString(R.string.released_on);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPickerView target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketPickerActivatedTitle = null;
    target.tvTicketPickerCount = null;
    target.ivTicketPickerMinus = null;
    target.ivTicketPickerPlus = null;
    target.tvTicketTitleInactive = null;
    target.tvTicketReleaseDate = null;
    target.tvTicketPickerPrice = null;

    // Removing the listeners drops the references from these views back to the target.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
