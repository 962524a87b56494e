/*
 * Connects a MonthSelectionAdapter.ViewHolder to its row view. The constructor finds the month
 * TextView, routes its clicks to onClickMonth and resolves two colors into the holder. unbind
 * clears the view field and the click listener, and it may run only once per binding.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MonthSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthSelectionAdapter.ViewHolder target;

  private View tvItemMonthSelectionView;

  @UiThread
  public MonthSelectionAdapter$ViewHolder_ViewBinding(final MonthSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming both the field and the
    // onClickMonth method.
    view = Utils.findRequiredView(source, R.id.tvItemMonthSelection, "field 'tvItemMonthSelection' and method 'onClickMonth'");
    target.tvItemMonthSelection = Utils.castView(view, R.id.tvItemMonthSelection, "field 'tvItemMonthSelection'", TextView.class);
    tvItemMonthSelectionView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onClickMonth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMonth();
      }
    });
    Context context = source.getContext();
    // The colors are plain ints holding no view reference, so unbind leaves them in place.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSelectionAdapter.ViewHolder target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMonthSelection = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    tvItemMonthSelectionView.setOnClickListener(null);
    tvItemMonthSelectionView = null;
  }
}
