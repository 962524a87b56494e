/*
 * Binds EventMapActivity. The ZoomageView is stored in the activity's field. The close button is
 * kept only for its listener, which forwards debounced taps to onBackPressedEmptyBackStack. unbind
 * clears both and works once.
 */
package com.almedex.gezginfest.ui.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.almedex.gezginfest.R;

public class EventMapActivity_ViewBinding implements Unbinder {
  private EventMapActivity target;

  private View view2131296387;

  @UiThread
  public EventMapActivity_ViewBinding(EventMapActivity target) {
    // Using the decor view as the source means setContentView must already have run, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMapActivity_ViewBinding(final EventMapActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewZoom = Utils.findRequiredViewAsType(source, R.id.imageViewZoom, "field 'imageViewZoom'", ZoomageView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onBackPressedEmptyBackStack'");
    view2131296387 = view;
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
    EventMapActivity target = this.target;
    // A second unbind call fails here because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewZoom = null;

    // Detaching the listener releases its captured reference to the activity before the stored
    // close button is dropped.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
