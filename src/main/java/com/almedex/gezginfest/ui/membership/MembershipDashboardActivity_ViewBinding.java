/*
 * Binds MembershipDashboardActivity to its layout through ButterKnife's Unbinder. The constructor
 * looks up the video, cover and logo views into the activity's fields. It also attaches click
 * listeners to three buttons that call the matching activity handlers. The views that got
 * listeners are kept here so unbind can detach them, and unbind clears the activity's fields as
 * well; a second unbind throws.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.MutedVideoView;

public class MembershipDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses null to detect a repeated call.
   */
  private MembershipDashboardActivity target;

  /**
   * Each of these three fields keeps a view that received a click listener, so unbind can remove
   * it later.
   */
  private View view2131296493;

  private View view2131296492;

  private View view2131296805;

  @UiThread
  public MembershipDashboardActivity_ViewBinding(MembershipDashboardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipDashboardActivity_ViewBinding(final MembershipDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing from the layout or has another type, so a
    // layout change fails here at once rather than later.
    target.vvMembershipDashboardActivity = Utils.findRequiredViewAsType(source, R.id.vvMembershipDashboardActivity, "field 'vvMembershipDashboardActivity'", MutedVideoView.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.ivMembershipDashboardActivityLogo = Utils.findRequiredViewAsType(source, R.id.ivMembershipDashboardActivityLogo, "field 'ivMembershipDashboardActivityLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpFacebookBtn, "method 'onIbMembershipDashboardActivitySignUpFacebookBtnClicked'");
    view2131296493 = view;
    // The debouncing listener filters out quick repeated taps, so one burst of taps reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpFacebookBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn, "method 'onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMembershipDashboardActivityLoginBtn, "method 'onTvMembershipDashboardActivityLoginBtnClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMembershipDashboardActivityLoginBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvMembershipDashboardActivity = null;
    target.coverImageView = null;
    target.ivMembershipDashboardActivityLogo = null;

    // Removing the listeners stops these views from calling back into an activity whose bindings
    // are gone.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
