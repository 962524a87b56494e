/*
 * Binding code for a banner row holder: the constructor fills the holder's three view fields from
 * the row view, and unbind sets them back to null. The holder then keeps no views after release.
 * If a lookup fails, the fields set before it stay set.
 */
package com.almedex.gezginfest.ui.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

/**
 * Binds a banner event row's image, name and date.
 */
public class CalendarListAdapter$BannerItemVH_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private CalendarListAdapter.BannerItemVH target;

  /**
   * source must be the row view or a parent of it, since each id is looked up under source.
   */
  @UiThread
  public CalendarListAdapter$BannerItemVH_ViewBinding(CalendarListAdapter.BannerItemVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.ivCalendarBannerItemImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarBannerItemImage, "field 'ivCalendarBannerItemImage'", TImageView.class);
    target.tvCalendarBannerItemName = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemName, "field 'tvCalendarBannerItemName'", TextView.class);
    target.tvCalendarBannerItemDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemDate, "field 'tvCalendarBannerItemDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListAdapter.BannerItemVH target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCalendarBannerItemImage = null;
    target.tvCalendarBannerItemName = null;
    target.tvCalendarBannerItemDate = null;
  }
}
