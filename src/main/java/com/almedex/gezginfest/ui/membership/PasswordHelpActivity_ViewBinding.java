/*
 * Binds PasswordHelpActivity's back arrow, code, phone and e-mail fields and submit button to the
 * views in its layout through ButterKnife's Unbinder. The back arrow and the submit button are
 * cast into their fields and also get click listeners that call the activity's back and submit
 * handlers. These two views are kept here so unbind can remove the listeners. unbind clears every
 * bound field and may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class PasswordHelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's null check turns a second call into an
   * IllegalStateException.
   */
  private PasswordHelpActivity target;

  /**
   * These two fields hold the back arrow and the submit button, so their listeners can be removed
   * in unbind.
   */
  private View view2131296523;

  private View view2131296363;

  @UiThread
  public PasswordHelpActivity_ViewBinding(PasswordHelpActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordHelpActivity_ViewBinding(final PasswordHelpActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field, after a checked cast, and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack' and method 'onIvAccountRegistrationActivityBackClicked'");
    target.ivAccountRegistrationActivityBack = Utils.castView(view, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack'", ImageView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAccountRegistrationActivityBackClicked();
      }
    });
    // The three text fields only need field binding; the activity adds their text watchers itself
    // in onCreate.
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    target.etAccountRegistrationActivityEmail = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityEmail, "field 'etAccountRegistrationActivityEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onBtnAccountRegistrationActivityCreateAccountClicked'");
    target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
    view2131296363 = view;
    // Debounced, so a quick double tap on submit reaches the click handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAccountRegistrationActivityCreateAccountClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountRegistrationActivityBack = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;
    target.etAccountRegistrationActivityEmail = null;
    target.btnAccountRegistrationActivityCreateAccount = null;

    // Detaching the listeners after clearing the fields leaves the views with no callback into the
    // activity.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
