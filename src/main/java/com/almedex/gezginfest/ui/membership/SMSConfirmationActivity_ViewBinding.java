/*
 * Connects SMSConfirmationActivity's view fields and click methods to views found under a root
 * view. The constructor looks up each required view by id, casts it into the activity's field, and
 * wraps the send, back and resend handlers in debouncing click listeners. unbind reverses this by
 * clearing the fields and detaching the listeners, and it may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class SMSConfirmationActivity_ViewBinding implements Unbinder {
  private SMSConfirmationActivity target;

  /**
   * Kept only so unbind can remove the send button's click listener; the next two fields do the
   * same for the back icon and the resend link.
   */
  private View view2131296368;

  private View view2131296536;

  private View view2131296811;

  @UiThread
  public SMSConfirmationActivity_ViewBinding(SMSConfirmationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSConfirmationActivity_ViewBinding(final SMSConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is missing or the type
    // does not match, so every bound field is non-null after construction.
    target.llSmsConfirmationPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llSmsConfirmationPasswordContainer, "field 'llSmsConfirmationPasswordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend' and method 'onBtnSmsConfirmationActivitySendClicked'");
    target.btnSmsConfirmationActivitySend = Utils.castView(view, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend'", IfButton.class);
    view2131296368 = view;
    // The debouncing listener drops rapid repeat taps, which helps keep a double tap from sending
    // the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSmsConfirmationActivitySendClicked();
      }
    });
    target.smsCodeInput = Utils.findRequiredViewAsType(source, R.id.smsCodeInput, "field 'smsCodeInput'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.ivSmsConfirmationActivityBack, "method 'onIvSmsConfirmationActivityBackClicked'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSmsConfirmationActivityBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmsConfirmationResendBtn, "method 'onTvSmsConfirmationResendBtnClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSmsConfirmationResendBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSConfirmationActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmsConfirmationPasswordContainer = null;
    target.btnSmsConfirmationActivitySend = null;
    target.smsCodeInput = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
