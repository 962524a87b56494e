package com.almedex.gezginfest.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds the favourites list, its progress bar and its empty view to DiscoveryFragment.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  @UiThread
  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.pbCalendarProgress = Utils.findRequiredViewAsType(source, R.id.pbCalendarProgress, "field 'pbCalendarProgress'", ProgressBar.class);
    target.rvCalendarFragment = Utils.findRequiredViewAsType(source, R.id.rvCalendarFragment, "field 'rvCalendarFragment'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbCalendarProgress = null;
    target.rvCalendarFragment = null;
    target.emptyView = null;
  }
}
