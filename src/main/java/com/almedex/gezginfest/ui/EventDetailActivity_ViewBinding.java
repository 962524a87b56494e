/*
 * Connects EventDetailActivity's view fields to views found under a root view, and wires five
 * clickable views to activity methods. The constructor looks up each view by id, casts it to the
 * field's type and assigns it straight into the activity, so those fields must not be private.
 * Clickable views are also kept in this object's own fields, because unbind needs them to remove
 * listeners after the activity's references are cleared. Binding must happen after the activity's
 * content view is set, and unbind may run only once.
 */
package com.almedex.gezginfest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as cleared.
   */
  private EventDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the four View fields below follow the same
   * pattern for their own clickable views.
   */
  private View tvEventDetailDescriptionView;

  private View eventFavoriteButtonView;

  private View tvEventDetailMoreBtnView;

  private View orderContainerView;

  private View ivEventDetailBackView;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // Searches from the window's decor view, so an id is found anywhere in the activity's view
    // tree, which means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.ivEventBackground = Utils.findRequiredViewAsType(source, R.id.ivEventBackground, "field 'ivEventBackground'", TImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.infoViewDetailActivity = Utils.findRequiredViewAsType(source, R.id.infoViewDetailActivity, "field 'infoViewDetailActivity'", InfoView.class);
    target.tvEventDetailHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvEventDetailHeaderTitle, "field 'tvEventDetailHeaderTitle'", TextView.class);
    target.tvEventDetailDateInfo = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDateInfo, "field 'tvEventDetailDateInfo'", TextView.class);
    target.tvEventDetailDoorsOpen = Utils.findRequiredViewAsType(source, R.id.tvEventDetailDoorsOpen, "field 'tvEventDetailDoorsOpen'", TextView.class);
    // A view with both a field and a click handler is first found untyped and then cast, so the
    // same View object can be kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription' and method 'onClickMoreInfo'");
    target.tvEventDetailDescription = Utils.castView(view, R.id.tvEventDetailDescription, "field 'tvEventDetailDescription'", TextView.class);
    tvEventDetailDescriptionView = view;
    // A debouncing listener drops a repeat click that arrives while a previous one is still being
    // handled, so a double tap does not call onClickMoreInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreInfo();
      }
    });
    target.tvEventDetailType = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType, "field 'tvEventDetailType'", TextView.class);
    target.tvEventDetailType2 = Utils.findRequiredViewAsType(source, R.id.tvEventDetailType2, "field 'tvEventDetailType2'", TextView.class);
    target.flEventDetailYoutube = Utils.findRequiredViewAsType(source, R.id.flEventDetailYoutube, "field 'flEventDetailYoutube'", FrameLayout.class);
    target.llTicketsContainer = Utils.findRequiredViewAsType(source, R.id.llTicketsContainer, "field 'llTicketsContainer'", LinearLayout.class);
    target.eventTypeContainer = Utils.findRequiredViewAsType(source, R.id.eventTypeContainer, "field 'eventTypeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eventFavoriteButton, "field 'eventFavoriteButton' and method 'favoriteAction'");
    target.eventFavoriteButton = Utils.castView(view, R.id.eventFavoriteButton, "field 'eventFavoriteButton'", ImageView.class);
    eventFavoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteAction();
      }
    });
    // Shares onClickMoreInfo with the description text, so tapping either view has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn' and method 'onClickMoreInfo'");
    target.tvEventDetailMoreBtn = Utils.castView(view, R.id.tvEventDetailMoreBtn, "field 'tvEventDetailMoreBtn'", TextView.class);
    tvEventDetailMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreInfo();
      }
    });
    target.openHourTitle = Utils.findRequiredViewAsType(source, R.id.openHourTitle, "field 'openHourTitle'", TextView.class);
    target.ticketsTitle = Utils.findRequiredViewAsType(source, R.id.ticketsTitle, "field 'ticketsTitle'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    target.orderDataContainer = Utils.findRequiredViewAsType(source, R.id.orderDataContainer, "field 'orderDataContainer'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.orderContainer, "field 'orderContainer' and method 'onViewClicked'");
    target.orderContainer = Utils.castView(view, R.id.orderContainer, "field 'orderContainer'", ConstraintLayout.class);
    orderContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ticketSellNotActiveContainer = Utils.findRequiredViewAsType(source, R.id.ticketSellNotActiveContainer, "field 'ticketSellNotActiveContainer'", ConstraintLayout.class);
    // The back image has a click handler but no activity field, so only the local reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.ivEventDetailBack, "method 'onBackPressedEmptyBackStack'");
    ivEventDetailBackView = view;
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
    // Copies target before nulling the field; a second call then finds null and throws instead of
    // working on views that are already cleared.
    EventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the activity's view fields sees null rather than a view
    // from the old layout.
    target.ivEventBackground = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appbar = null;
    target.infoViewDetailActivity = null;
    target.tvEventDetailHeaderTitle = null;
    target.tvEventDetailDateInfo = null;
    target.tvEventDetailDoorsOpen = null;
    target.tvEventDetailDescription = null;
    target.tvEventDetailType = null;
    target.tvEventDetailType2 = null;
    target.flEventDetailYoutube = null;
    target.llTicketsContainer = null;
    target.eventTypeContainer = null;
    target.eventFavoriteButton = null;
    target.tvEventDetailMoreBtn = null;
    target.openHourTitle = null;
    target.ticketsTitle = null;
    target.orderTotal = null;
    target.orderDataContainer = null;
    target.progressBar = null;
    target.orderContainer = null;
    target.ticketSellNotActiveContainer = null;

    // Each listener holds the final target captured in the constructor, so removing it keeps the
    // views from pointing back at the activity.
    tvEventDetailDescriptionView.setOnClickListener(null);
    tvEventDetailDescriptionView = null;
    eventFavoriteButtonView.setOnClickListener(null);
    eventFavoriteButtonView = null;
    tvEventDetailMoreBtnView.setOnClickListener(null);
    tvEventDetailMoreBtnView = null;
    orderContainerView.setOnClickListener(null);
    orderContainerView = null;
    ivEventDetailBackView.setOnClickListener(null);
    ivEventDetailBackView = null;
  }
}
