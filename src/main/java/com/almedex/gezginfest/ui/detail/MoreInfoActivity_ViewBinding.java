/*
 * Wires MoreInfoActivity's tvMoreInfoText field and its cancel icon to views in the activity's
 * layout, and undoes that in unbind. The constructor finds each required view, assigns the text
 * field, and attaches a debounced handler that calls onBackPressedEmptyBackStack. unbind nulls the
 * field, detaches the handler, and throws if called twice.
 */
package com.almedex.gezginfest.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MoreInfoActivity_ViewBinding implements Unbinder {
  private MoreInfoActivity target;

  private View ivMoreInfoCancel;

  @UiThread
  public MoreInfoActivity_ViewBinding(MoreInfoActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreInfoActivity_ViewBinding(final MoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.tvMoreInfoText = Utils.findRequiredViewAsType(source, R.id.tvMoreInfoText, "field 'tvMoreInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMoreInfoCancel, "method 'onBackPressedEmptyBackStack'");
    ivMoreInfoCancel = view;
    // Debouncing drops quick repeat taps, so the back hook runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInfoActivity target = this.target;
    // A null target means unbind already ran, so the second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreInfoText = null;

    // Detaching the handler keeps the icon from holding the activity through the listener after
    // unbinding.
    ivMoreInfoCancel.setOnClickListener(null);
    ivMoreInfoCancel = null;
  }
}
