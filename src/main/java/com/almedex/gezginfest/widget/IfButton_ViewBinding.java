/*
 * Fills IfButton's progressBar and tvViewIfButtonText from views found under the given source.
 * unbind sets them back to null, and after that any further unbind throws.
 */
package com.almedex.gezginfest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds IfButton's spinner and label; unbind releases them.
 */
public class IfButton_ViewBinding implements Unbinder {
  private IfButton target;

  @UiThread
  public IfButton_ViewBinding(IfButton target) {
    // The button is its own source, as init inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public IfButton_ViewBinding(IfButton target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must hold R.id.loading as a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", ProgressBar.class);
    target.tvViewIfButtonText = Utils.findRequiredViewAsType(source, R.id.tvViewIfButtonText, "field 'tvViewIfButtonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IfButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on any later call.
    this.target = null;

    target.progressBar = null;
    target.tvViewIfButtonText = null;
  }
}
