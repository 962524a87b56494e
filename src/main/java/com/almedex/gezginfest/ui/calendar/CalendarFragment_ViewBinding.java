package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds CalendarFragment's three category tabs and its page frame, and resolves its arrow
 * drawable and dialog strings. unbind() clears the views only.
 */
public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.cultureContainer = Utils.findRequiredViewAsType(source, R.id.cultureContainer, "field 'cultureContainer'", ConstraintLayout.class);
    target.foodContainer = Utils.findRequiredViewAsType(source, R.id.foodContainer, "field 'foodContainer'", ConstraintLayout.class);
    target.musicContainer = Utils.findRequiredViewAsType(source, R.id.musicContainer, "field 'musicContainer'", ConstraintLayout.class);
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragmentFrame'", FrameLayout.class);
    // The drawable and strings are resolved once, from the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.down = ContextCompat.getDrawable(context, R.drawable.down);
    target.okBtn = res.getString(R.string.btn_ok);
    target.connectionError = res.getString(R.string.internet_connection_error);
    target.errorTitle = res.getString(R.string.error);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultureContainer = null;
    target.foodContainer = null;
    target.musicContainer = null;
    target.fragmentFrame = null;
  }
}
