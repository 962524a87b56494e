package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds the barcode screen's QR image, progress bar and code text, and routes the close view's
 * clicks to onBackPressedEmptyBackStack.
 */
public class BarcodeViewActivity_ViewBinding implements Unbinder {
  private BarcodeViewActivity target;

  private View closeButtonView;

  @UiThread
  public BarcodeViewActivity_ViewBinding(BarcodeViewActivity target) {
    // Looks the views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarcodeViewActivity_ViewBinding(final BarcodeViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.barcodeImageView, "field 'qrCodeImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.barcodeText = Utils.findRequiredViewAsType(source, R.id.barcodeText, "field 'barcodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onBackPressedEmptyBackStack'");
    closeButtonView = view;
    // Debounced, so a double tap closes the screen once.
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
    BarcodeViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImage = null;
    target.progressBar = null;
    target.barcodeText = null;

    // Removing the listeners drops the views' references to the target.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
