package com.almedex.gezginfest.ui.calendar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

/**
 * Vertical gaps of a CalendarListAdapter list, read from the same events the adapter shows.
 * Banners (listFeaturedStatus 1) stand apart with a wide gap above and below. A normal row that
 * opens a new date (its date label is shown) gets a wide gap above it; rows of the same date sit
 * close together under that label.
 */
public class ItemDecorationCalendarList extends RecyclerView.ItemDecoration {

    private static final int GROUP_SPACING_DP = 16;
    private static final int ROW_SPACING_DP = 2;

    private final List<EventModel> events;

    public ItemDecorationCalendarList(List<EventModel> events) {
        this.events = events;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (events == null || position == RecyclerView.NO_POSITION || position >= events.size()) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        int groupSpacing = Math.round(GROUP_SPACING_DP * density);
        int rowSpacing = Math.round(ROW_SPACING_DP * density);

        EventModel event = events.get(position);
        if (event.listFeaturedStatus == 1) {
            outRect.top = groupSpacing;
            outRect.bottom = groupSpacing;
            return;
        }

        // Same test as CalendarListAdapter's grouping: a row continues the previous date only
        // when the previous row is a normal row with the same date.
        boolean continuesDate = position > 0
                && events.get(position - 1).listFeaturedStatus != 1
                && event.eventDate != null
                && event.eventDate.equals(events.get(position - 1).eventDate);
        outRect.top = continuesDate ? rowSpacing : groupSpacing;
        outRect.bottom = 0;
        // The last row keeps a gap below it, so it does not touch the list's end.
        if (position == events.size() - 1) {
            outRect.bottom = groupSpacing;
        }
    }
}
