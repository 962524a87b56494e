package com.almedex.gezginfest.ui.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds a section header's title and clock icon.
 */
public class MusicEventsAdapter$SectionItemVH_ViewBinding implements Unbinder {
  private MusicEventsAdapter.SectionItemVH target;

  @UiThread
  public MusicEventsAdapter$SectionItemVH_ViewBinding(MusicEventsAdapter.SectionItemVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.sectionTitle, "field 'sectionTitle'", TextView.class);
    target.clockImageView = Utils.findRequiredViewAsType(source, R.id.clockImageView, "field 'clockImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicEventsAdapter.SectionItemVH target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.clockImageView = null;
  }
}
