/*
 * Connects UpdateProfileActivity to its layout. The constructor looks up each required view under
 * the source view and stores the five text inputs and the save button in the activity's fields. It
 * also attaches debounced click listeners that forward taps on the birthday field, the gender
 * field, the save button and the back icon to the activity's handler methods. Each clicked view is
 * also kept in a private field so that unbind can detach its listener later. unbind works once: it
 * clears the activity's fields and the listeners, then drops the reference to the activity.
 */
package com.almedex.gezginfest.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  private UpdateProfileActivity target;

  private View view2131296451;

  private View view2131296456;

  private View view2131296661;

  private View view2131296528;

  /**
   * Passing the decor view makes every lookup search the whole window, so the activity's layout
   * must already be set, or the required lookups fail.
   */
  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    this.target = target;

    View view;
    // The birthday input is looked up once and used as both a field and a click target. The
    // description names both, so an error for a missing view says which binding broke.
    view = Utils.findRequiredView(source, R.id.etBirthday, "field 'birthdayTextView' and method 'onBirthdayClicked'");
    target.birthdayTextView = Utils.castView(view, R.id.etBirthday, "field 'birthdayTextView'", TextInputEditText.class);
    view2131296451 = view;
    // The listener captures the activity as target, which is why unbind removes it. The debouncing
    // base class drops a repeat tap that arrives while a previous click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.etNameSurname, "field 'etNameSurname'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onGenderClicked'");
    target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", TextInputEditText.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked();
      }
    });
    // The save button calls onSaveProfileButtonClicked, and that method must exist on the
    // activity under exactly this name.
    view = Utils.findRequiredView(source, R.id.saveProfileButton, "field 'saveProfileButton' and method 'onSaveProfileButtonClicked'");
    target.saveProfileButton = Utils.castView(view, R.id.saveProfileButton, "field 'saveProfileButton'", IfButton.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveProfileButtonClicked();
      }
    });
    // The back icon is bound to a method only, so no activity field is set. Its view is stored
    // solely so that unbind can detach the listener.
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
    UpdateProfileActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdayTextView = null;
    target.etAccountRegistrationActivityPhone = null;
    target.etNameSurname = null;
    target.etEmail = null;
    target.etGender = null;
    target.saveProfileButton = null;

    // Removing each listener drops that closure's reference to the activity. The view fields are
    // then nulled, so this object keeps no views after unbinding.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
