/*
 * Connects AddCreditCardActivity's four text fields and save button to their views and sends taps
 * on the save and back buttons to addCreditCard and onBackPressedEmptyBackStack; unbind clears all
 * of it. Each lookup throws when its id is missing or has the wrong type, so the layout must hold
 * every id used here before this runs.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  private AddCreditCardActivity target;

  private View view7f090193;

  private View view7f09002b;

  @UiThread
  public AddCreditCardActivity_ViewBinding(AddCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    View view;
    target.creditCardEditText = Utils.findRequiredViewAsType(source, R.id.creditCardEditText, "field 'creditCardEditText'", EditText.class);
    target.nameSurnameEditText = Utils.findRequiredViewAsType(source, R.id.nameSurnameEditText, "field 'nameSurnameEditText'", EditText.class);
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.dateEditText, "field 'dateEditText'", EditText.class);
    target.cvvEditText = Utils.findRequiredViewAsType(source, R.id.cvvEditText, "field 'cvvEditText'", EditText.class);
    // The save button is cast to IfButton for the activity field and kept as a plain View here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.saveCreditCardButtonInner, "field 'saveCreditCardButtonInner' and method 'addCreditCard'");
    target.saveCreditCardButtonInner = Utils.castView(view, R.id.saveCreditCardButtonInner, "field 'saveCreditCardButtonInner'", IfButton.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCreditCard();
      }
    });
    // The back button has no activity field; the view is held here only for unbind.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackPressedEmptyBackStack'");
    view7f09002b = view;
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
    AddCreditCardActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardEditText = null;
    target.nameSurnameEditText = null;
    target.dateEditText = null;
    target.cvvEditText = null;
    target.saveCreditCardButtonInner = null;

    // Removing the listeners cuts the link from the views to the anonymous listeners, which hold
    // target.
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
  }
}
