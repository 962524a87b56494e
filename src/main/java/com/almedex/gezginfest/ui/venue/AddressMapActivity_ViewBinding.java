/*
 * Binds AddressMapActivity to its window. The address and phone text views are stored in the
 * activity's fields. Taps on the phone number, the cancel icon and the directions button go
 * through debounced listeners to onNumberClick, onBackPressedEmptyBackStack and onViewClicked.
 * Three strings are also read from resources into the activity. unbind undoes the view and
 * listener work, and can run once.
 */
package com.almedex.gezginfest.ui.venue;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AddressMapActivity_ViewBinding implements Unbinder {
  private AddressMapActivity target;

  private View view2131296781;

  private View view2131296524;

  private View view2131296780;

  @UiThread
  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    // The decor view is the source, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    View view;
    // The address view is only displayed, so unlike the phone view it gets no listener and no
    // stored copy.
    target.tvAddressMapAddress = Utils.findRequiredViewAsType(source, R.id.tvAddressMapAddress, "field 'tvAddressMapAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddressMapPhone, "field 'tvAddressMapPhone' and method 'onNumberClick'");
    target.tvAddressMapPhone = Utils.castView(view, R.id.tvAddressMapPhone, "field 'tvAddressMapPhone'", TextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddressMapCancel, "method 'onBackPressedEmptyBackStack'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressMapGetDirectionsBtn, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The strings come from the source view's context, so they follow that context's current
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warning = res.getString(R.string.warning);
    target.strOkBtn = res.getString(R.string.btn_ok);
    target.permissionInfo = res.getString(R.string.permission_info);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMapActivity target = this.target;
    // The strings read at bind time stay on the activity; only the views and listeners are
    // cleared. A repeat unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressMapAddress = null;
    target.tvAddressMapPhone = null;

    // Removing the listeners releases their captured references to the activity.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
