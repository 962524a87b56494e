/*
 * Binds AccountRegistrationActivity's annotated fields and click handlers to views found under a
 * root view. The constructor looks up each required view, assigns it to the activity's fields, and
 * attaches debounced click listeners that call the handler methods. It keeps every clickable view
 * so that unbind can detach the listeners and clear the fields, and unbind may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class AccountRegistrationActivity_ViewBinding implements Unbinder {
  private AccountRegistrationActivity target;

  private View createAccountView;
  private View privacyPolicyView;
  private View termOfServiceView;
  private View backView;

  @UiThread
  public AccountRegistrationActivity_ViewBinding(AccountRegistrationActivity target) {
    // Uses the window's decor view as the root, so this constructor must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRegistrationActivity_ViewBinding(final AccountRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout and
    // fields must stay in sync.
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityEmail = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityEmail, "field 'etAccountRegistrationActivityEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onCreateAccountClicked'");
    target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
    createAccountView = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a double
    // tap cannot send two account checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClicked();
      }
    });
    // One view carries two handlers, which are called in the order written below.
    view = Utils.findRequiredView(source, R.id.tvAccountRegistrationActivityPrivacyPolicy, "method 'onPrivacyPolicyClicked' and method 'onTvAccountRegistrationActivityPrivacyPolicyClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked();
        target.onTvAccountRegistrationActivityPrivacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountRegistrationActivityTermOfService, "method 'onTermsOfServiceClicked' and method 'onTvAccountRegistrationActivityTermOfServiceClicked'");
    termOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfServiceClicked();
        target.onTvAccountRegistrationActivityTermOfServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "method 'onIvAccountRegistrationActivityBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAccountRegistrationActivityBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRegistrationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountRegistrationActivityPhone = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityEmail = null;
    target.btnAccountRegistrationActivityCreateAccount = null;

    // Listeners are detached and the views released so that the binding no longer keeps the
    // activity's views alive.
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termOfServiceView.setOnClickListener(null);
    termOfServiceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
