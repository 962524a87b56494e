/*
 * Binds CreateProfileActivity's name field, password field and continue button to their views, and
 * routes clicks on the continue button and back arrow to the activity's handlers. The constructor
 * looks each view up in the given root and keeps the clicked views, so unbind can later detach
 * their listeners. After unbind, the bindings cannot be cleared a second time.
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

public class CreateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private CreateProfileActivity target;

  private View view2131296528;

  private View view2131296366;

  @UiThread
  public CreateProfileActivity_ViewBinding(CreateProfileActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so this must run
    // after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProfileActivity_ViewBinding(final CreateProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.etCreateProfileActivityNameSurname = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityNameSurname, "field 'etCreateProfileActivityNameSurname'", TextInputEditText.class);
    target.etCreateProfileActivityPassword = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityPassword, "field 'etCreateProfileActivityPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue' and method 'onBtnCreateProfileContinueClicked'");
    target.btnCreateProfileContinue = Utils.castView(view, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue'", IfButton.class);
    view2131296366 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onBtnCreateProfileContinueClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateProfileContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onIvCreateProfileActivityBackClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreateProfileActivityBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreateProfileActivityNameSurname = null;
    target.etCreateProfileActivityPassword = null;
    target.btnCreateProfileContinue = null;

    // The listeners are detached before the stored view references are dropped.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
