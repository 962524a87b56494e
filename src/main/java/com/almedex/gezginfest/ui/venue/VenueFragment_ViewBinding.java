/*
 * Wires VenueFragment to its inflated layout. The constructor finds the address TextView and four
 * tap containers by id in source. It puts the text view into the fragment's field and gives each
 * container a debouncing listener that calls the matching click method on the fragment. The
 * container views are kept in fields so that unbind can detach those same listeners. unbind
 * reverses everything, and a second call throws.
 */
package com.almedex.gezginfest.ui.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class VenueFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private VenueFragment target;

  private View view2131296421;

  private View view2131296840;

  private View view2131296571;

  private View view2131296488;

  @UiThread
  public VenueFragment_ViewBinding(final VenueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The string is used in that error message.
    target.tvVenueFragmentAddress = Utils.findRequiredViewAsType(source, R.id.tvVenueFragmentAddress, "field 'tvVenueFragmentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvVenueFragmentAddressContainer, "method 'onClickAddress'");
    view2131296421 = view;
    // DebouncingOnClickListener drops a repeat click that comes in right after one it has handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.webContainer, "method 'onClickWeb'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapContainer, "method 'onClickMap'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onClickHelp'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueFragment target = this.target;
    // Reading target into a local first lets the check and the clearing run on one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenueFragmentAddress = null;

    // Detaching each listener drops the anonymous classes that refer back to the fragment.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
