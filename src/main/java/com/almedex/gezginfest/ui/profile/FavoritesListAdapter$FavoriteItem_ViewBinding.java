/*
 * View binding for a favorites row. The constructor looks up the name, date and image views by id
 * into the holder's fields and routes unfavorite-button clicks to unfavoriteItem(). unbind()
 * clears those references and the listener.
 */
package com.almedex.gezginfest.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class FavoritesListAdapter$FavoriteItem_ViewBinding implements Unbinder {
  private FavoritesListAdapter.FavoriteItem target;

  private View unfavoriteButtonView;

  @UiThread
  public FavoritesListAdapter$FavoriteItem_ViewBinding(final FavoritesListAdapter.FavoriteItem target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the holder must agree.
    target.favoriteItemName = Utils.findRequiredViewAsType(source, R.id.favoriteItemName, "field 'favoriteItemName'", TextView.class);
    target.favoriteItemDate = Utils.findRequiredViewAsType(source, R.id.favoriteItemDate, "field 'favoriteItemDate'", TextView.class);
    target.favoriteItemImage = Utils.findRequiredViewAsType(source, R.id.favoriteImage, "field 'favoriteItemImage'", TImageView.class);
    view = Utils.findRequiredView(source, R.id.unfavoriteButton, "method 'unfavoriteItem'");
    unfavoriteButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unfavoriteItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesListAdapter.FavoriteItem target = this.target;
    // A second unbind() throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteItemName = null;
    target.favoriteItemDate = null;
    target.favoriteItemImage = null;

    unfavoriteButtonView.setOnClickListener(null);
    unfavoriteButtonView = null;
  }
}
