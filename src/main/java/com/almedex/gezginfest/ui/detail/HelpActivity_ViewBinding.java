/*
 * Wires HelpActivity's webView field and its cancel icon to views found in the activity's layout,
 * and undoes that wiring in unbind. The constructor looks up each view, stores it, and attaches a
 * debounced tap handler that calls onBackPressedEmptyBackStack. unbind clears the field and the
 * handler, and a second call throws.
 */
package com.almedex.gezginfest.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View ivMoreInfoCancel;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches from the window's decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a WebView, naming the field in
    // the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivMoreInfoCancel, "method 'onBackPressedEmptyBackStack'");
    ivMoreInfoCancel = view;
    // The debouncing listener drops rapid repeat taps, so a double tap closes the screen only
    // once.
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
    HelpActivity target = this.target;
    // The target is cleared first, so a repeated unbind is caught here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener stops the icon from keeping the activity reachable through its click
    // handler.
    ivMoreInfoCancel.setOnClickListener(null);
    ivMoreInfoCancel = null;
  }
}
