/*
 * Binds LoginActivity's seven view fields and wires four click targets: the back arrow, the
 * forgot-password text, the login button and the sign-up row. Each clicked view is kept in its own
 * field so unbind can remove its listener. The sign-up row has no activity field and is held only
 * here. unbind clears the activity's fields and listeners once, and throws if it is called again.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these four fields holds a clicked view, paired with one setOnClickListener call in the
   * constructor, so unbind can detach it.
   */
  private View view2131296532;

  private View view2131296803;

  private View view2131296367;

  private View view2131296562;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack' and method 'onBackPressedEmptyBackStack'");
    target.ivLoginActivityBack = Utils.castView(view, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack'", ImageView.class);
    view2131296532 = view;
    // A click on the back arrow calls onBackPressedEmptyBackStack directly, the same method the
    // activity overrides for an empty back stack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    // Views without click handlers are only looked up and cast to the field's type.
    target.tvLoginActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginActivityTitle, "field 'tvLoginActivityTitle'", TextView.class);
    target.etLoginActivityPassword = Utils.findRequiredViewAsType(source, R.id.etLoginActivityPassword, "field 'etLoginActivityPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tvLoginActivityForgotPassword, "field 'tvLoginActivityForgotPassword' and method 'onForgotPasswordClicked'");
    target.tvLoginActivityForgotPassword = Utils.castView(view, R.id.tvLoginActivityForgotPassword, "field 'tvLoginActivityForgotPassword'", TextView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin' and method 'onLoginButtonClicked'");
    target.btnLoginActivityLogin = Utils.castView(view, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin'", IfButton.class);
    view2131296367 = view;
    // Debouncing drops rapid repeat taps on the login button, so a quick double tap does not call
    // onLoginButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    // The sign-up row is only a click target, so it is looked up without a cast and not stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.llLoginActivitySignUpBtn, "method 'onSignUpClicked'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing the bindings a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.ivLoginActivityBack = null;
    target.tvLoginActivityTitle = null;
    target.etLoginActivityPassword = null;
    target.tvLoginActivityForgotPassword = null;
    target.btnLoginActivityLogin = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;

    // The listeners are removed before the stored references are dropped.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
