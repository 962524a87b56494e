/*
 * Binds UpdatePasswordActivity's views with ButterKnife. The constructor looks up each annotated
 * view in the given root and casts it into the activity's field. It also attaches debouncing click
 * listeners that call savePassword and the back handler. unbind reverses this by nulling the
 * fields and detaching those listeners, and it may run only once per binding.
 */
package com.almedex.gezginfest.ui.profile;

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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View ivCreateProfileActivityBackView;

  private View savePasswordButtonView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming this field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "field 'ivCreateProfileActivityBack' and method 'onIvCreateProfileActivityBackClicked'");
    target.ivCreateProfileActivityBack = Utils.castView(view, R.id.ivCreateProfileActivityBack, "field 'ivCreateProfileActivityBack'", ImageView.class);
    // Views that have click handlers are kept in fields so unbind can remove their listeners;
    // views without handlers need no reference.
    ivCreateProfileActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreateProfileActivityBackClicked();
      }
    });
    target.tvCreateProfileActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvCreateProfileActivityTitle, "field 'tvCreateProfileActivityTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", TextInputEditText.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.savePasswordButton, "field 'savePasswordButton' and method 'savePassword'");
    target.savePasswordButton = Utils.castView(view, R.id.savePasswordButton, "field 'savePasswordButton'", IfButton.class);
    savePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateProfileActivityBack = null;
    target.tvCreateProfileActivityTitle = null;
    target.etNewPassword = null;
    target.etCurrentPassword = null;
    target.savePasswordButton = null;

    // Detaching the listeners stops later clicks from calling into the activity after it has been
    // unbound.
    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
    savePasswordButtonView.setOnClickListener(null);
    savePasswordButtonView = null;
  }
}
