/*
 * Wires a calendar row holder to its layout. The constructor copies six views found under source
 * into the holder's fields, then turns two colour resources into int values. unbind() later drops
 * the view references. The binding's only state is target, which the constructor sets and unbind
 * clears, so unbind works once per binding.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

/**
 * Binds a normal event row's views and resolves its two colours. unbind() clears the views.
 */
public class CalendarListAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private CalendarListAdapter.NormalItemVH target;

  @UiThread
  public CalendarListAdapter$NormalItemVH_ViewBinding(CalendarListAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvCalendarNormalItemDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarNormalItemDate, "field 'tvCalendarNormalItemDate'", TextView.class);
    target.tvCalendarNormalItemDayName = Utils.findRequiredViewAsType(source, R.id.tvCalendarNormalItemDayName, "field 'tvCalendarNormalItemDayName'", TextView.class);
    target.ivCalendarNormalEventImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarNormalEventImage, "field 'ivCalendarNormalEventImage'", TImageView.class);
    target.tvCalenderNormalItemEventName = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventName, "field 'tvCalenderNormalItemEventName'", TextView.class);
    target.tvCalenderNormalItemEventHour = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventHour, "field 'tvCalenderNormalItemEventHour'", TextView.class);
    target.rlCalendarNormalCon = Utils.findRequiredViewAsType(source, R.id.rlCalendarNormalCon, "field 'rlCalendarNormalCon'", LinearLayout.class);
    // Both colours are resolved through the row view's own context, so they come from that
    // context's resources rather than an application-wide one.
    Context context = source.getContext();
    target.backColor = ContextCompat.getColor(context, R.color.background_);
    target.yellowColor = ContextCompat.getColor(context, R.color.sunflower_yellow);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListAdapter.NormalItemVH target = this.target;
    // A null target means unbind already ran on this binding, so a second call fails loudly here
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder before nulling its fields is what marks this binding as spent for the
    // check above.
    this.target = null;

    // Only the view fields are nulled here; backColor and yellowColor keep their int values on the
    // holder.
    target.tvCalendarNormalItemDate = null;
    target.tvCalendarNormalItemDayName = null;
    target.ivCalendarNormalEventImage = null;
    target.tvCalenderNormalItemEventName = null;
    target.tvCalenderNormalItemEventHour = null;
    target.rlCalendarNormalCon = null;
  }
}
