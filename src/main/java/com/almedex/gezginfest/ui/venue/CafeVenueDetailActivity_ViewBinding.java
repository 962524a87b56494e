/*
 * Binds CafeVenueDetailActivity to its window. The title, address and phone text views are stored
 * in the activity's fields. Taps on the phone text, the cancel icon and the directions text are
 * forwarded through debounced listeners to onNumberClick, onBackPressedEmptyBackStack and
 * onViewClicked. The warning, OK and permission strings are read from resources into the activity.
 * unbind clears the views and listeners once and leaves the strings in place.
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

public class CafeVenueDetailActivity_ViewBinding implements Unbinder {
  private CafeVenueDetailActivity target;

  private View view2131296830;

  private View view2131296524;

  private View view2131296828;

  @UiThread
  public CafeVenueDetailActivity_ViewBinding(CafeVenueDetailActivity target) {
    // The lookups search the whole window, so this must run after the layout is set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CafeVenueDetailActivity_ViewBinding(final CafeVenueDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title and address views are only displayed, so they get no listener and no stored copy.
    target.venueTitleTextView = Utils.findRequiredViewAsType(source, R.id.venueTitleTextView, "field 'venueTitleTextView'", TextView.class);
    target.venueAddressTextView = Utils.findRequiredViewAsType(source, R.id.venueAddressTextView, "field 'venueAddressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.venuePhoneTextView, "field 'venuePhoneTextView' and method 'onNumberClick'");
    target.venuePhoneTextView = Utils.castView(view, R.id.venuePhoneTextView, "field 'venuePhoneTextView'", TextView.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick();
      }
    });
    // The cancel icon has the same id that AddressMapActivity binds, so both layouts must define
    // it.
    view = Utils.findRequiredView(source, R.id.ivAddressMapCancel, "method 'onBackPressedEmptyBackStack'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    view = Utils.findRequiredView(source, R.id.venueDirectionsTextView, "method 'onViewClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The strings are resolved through the source view's context at bind time, so they are ready
    // before any click handler reads them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warning = res.getString(R.string.warning);
    target.strOkBtn = res.getString(R.string.btn_ok);
    target.permissionInfo = res.getString(R.string.permission_info);
  }

  @Override
  @CallSuper
  public void unbind() {
    CafeVenueDetailActivity target = this.target;
    // A second call throws here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueTitleTextView = null;
    target.venueAddressTextView = null;
    target.venuePhoneTextView = null;

    // Each listener captured the activity, so removing it breaks that link. The stored view is
    // then dropped.
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
