package com.almedex.gezginfest.ui.placeselection;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.MutedVideoView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binds the place list, background video, scroll holder, title and shimmer to
 * PlaceSelectionActivity, and resolves its dialog strings. unbind() clears the views only.
 */
public class PlaceSelectionActivity_ViewBinding implements Unbinder {
  private PlaceSelectionActivity target;

  @UiThread
  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target) {
    // Looks the views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rvPlaceSelectionActivity = Utils.findRequiredViewAsType(source, R.id.rvPlaceSelectionActivity, "field 'rvPlaceSelectionActivity'", RecyclerView.class);
    target.vvPlaceSelectionActivity = Utils.findRequiredViewAsType(source, R.id.vvPlaceSelectionActivity, "field 'vvPlaceSelectionActivity'", MutedVideoView.class);
    target.scrollPlaceSelection = Utils.findRequiredViewAsType(source, R.id.scrollPlaceSelection, "field 'scrollPlaceSelection'", NestedScrollView.class);
    target.tvSelectPlace = Utils.findRequiredViewAsType(source, R.id.tvSelectPlace, "field 'tvSelectPlace'", TextView.class);
    target.slPlaceSelectionShimmer = Utils.findRequiredViewAsType(source, R.id.slPlaceSelectionShimmer, "field 'slPlaceSelectionShimmer'", ShimmerLayout.class);
    // Strings are read once, from the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorTitle = res.getString(R.string.error);
    target.connectionError = res.getString(R.string.internet_connection_error);
    target.okBtn = res.getString(R.string.btn_ok);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSelectionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlaceSelectionActivity = null;
    target.vvPlaceSelectionActivity = null;
    target.scrollPlaceSelection = null;
    target.tvSelectPlace = null;
    target.slPlaceSelectionShimmer = null;
  }
}
