package com.almedex.gezginfest.ui.profile;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds a profile action row's views and resolves its highlight colour. unbind() clears the views.
 */
public class ProfileListAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private ProfileListAdapter.NormalItemVH target;

  @UiThread
  public ProfileListAdapter$NormalItemVH_ViewBinding(ProfileListAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.profileActionTextView = Utils.findRequiredViewAsType(source, R.id.profileActionTextView, "field 'profileActionTextView'", TextView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    // Colours are resolved once, from the row view's context, when the holder is built.
    Context context = source.getContext();
    target.lipstickColor = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileListAdapter.NormalItemVH target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileActionTextView = null;
    target.rightArrow = null;
    target.bottomLine = null;
  }
}
