/*
 * Renders a list of events in two row types chosen per item by listFeaturedStatus: 1 gives a
 * banner row and any other value gives a normal row. setData copies the caller's list into the
 * adapter and redraws every row. getTodayEventPosition lets a caller find the first event dated
 * today. Normal rows hide their date and day columns when they follow a normal row with the same
 * eventDate, which groups same-day events visually. Taps from either row type go to one
 * EventClickListener with the item and the row's image view.
 */
package com.almedex.gezginfest.ui.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are constant variables (final and set from literals), which lets them serve as case
     * labels in onCreateViewHolder; they must stay distinct.
     */
    private final int NORMAL_ITEM = 0;
    private final int BANNER_ITEM = 1;
    /**
     * The adapter owns this list; setData copies into it, so later changes to the caller's list
     * are not seen until setData is called again.
     */
    private List<EventModel> clientEvents = new ArrayList<>();
    /**
     * Captured once when the adapter is built, so getTodayEventPosition compares against that
     * moment's day even if the adapter lives past midnight.
     */
    private Calendar today = Calendar.getInstance();
    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    /**
     * returns type of the item
     *
     * @param position position
     */
    @Override
    public int getItemViewType(int position) {
        // For example, listFeaturedStatus 1 gives BANNER_ITEM (1), while 0 or 2 both give
        // NORMAL_ITEM (0).
        if (getItemData(position).listFeaturedStatus == 1) {
            return BANNER_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    /**
     * creates view holder for events
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_ITEM: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.calendar_normal_item, parent, false);
                return new NormalItemVH(itemView);

            }
            case BANNER_ITEM: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.calendar_banner_item, parent, false);
                return new BannerItemVH(itemView);
            }
        }

        // Reached only for a viewType other than 0 or 1, which getItemViewType never returns.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * binds data to the items
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventModel eventData = getItemData(position);

        if (holder instanceof NormalItemVH) {
            NormalItemVH normalItemVH = (NormalItemVH) holder;

            // A failure while getting or loading the image is caught and printed, so the text
            // fields below still bind.
            try {
                System.out.println("event image:" + eventData.getImageUrl("list_view"));
                normalItemVH.ivCalendarNormalEventImage.loadImage(eventData.getImageUrl("list_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // eventData.artist, eventData.venue and venue.translation must be non-null or binding
            // throws.
            normalItemVH.tvCalenderNormalItemEventName.setText(eventData.artist.name);

            normalItemVH.tvCalenderNormalItemEventHour.setText(eventData.eventHour + " - " + eventData.venue.translation.name);

            // The background is set on every bind because holders are recycled between positions.
            normalItemVH.rlCalendarNormalCon.setBackgroundColor(normalItemVH.backColor);

            //eğer eventleri gruplayacağız, o zaman aşağıdaki kod gerekiyor
            if (position - 1 >= 0 && eventData.eventDate.equals(getItemData(position - 1).eventDate) && getItemData(position - 1).listFeaturedStatus != 1) {
                // For example, if normal items 3, 4 and 5 share the same eventDate string, row 3
                // shows the date and rows 4 and 5 hide it; if item 4 were a banner, row 5 would
                // show it again. INVISIBLE keeps the space so the columns stay aligned, and the
                // match is exact string equality.
                normalItemVH.tvCalendarNormalItemDate.setVisibility(View.INVISIBLE);
                normalItemVH.tvCalendarNormalItemDayName.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is restored explicitly because a recycled holder may still be hidden
                // from an earlier position.
                normalItemVH.tvCalendarNormalItemDate.setVisibility(View.VISIBLE);
                normalItemVH.tvCalendarNormalItemDayName.setVisibility(View.VISIBLE);

                // Parses eventDate with the yyyy_MM_dd pattern and reformats it with the dd
                // pattern; the day-name line below uses EEE.
                normalItemVH.tvCalendarNormalItemDate.setText(
                        DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                                DateUtil.DatePatternEnums.dd.getPattern(),
                                eventData.eventDate));

                normalItemVH.tvCalendarNormalItemDayName.setText(
                        DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                                DateUtil.DatePatternEnums.EEE.getPattern(),
                                eventData.eventDate));
            }


        } else if (holder instanceof BannerItemVH) {
            BannerItemVH bannerItemVH = (BannerItemVH) holder;
            try {
                // Banners request the "list_featured_view" image instead of "list_view"; failures
                // are printed without stopping the text binding.
                bannerItemVH.ivCalendarBannerItemImage.loadImage(eventData.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerItemVH.tvCalendarBannerItemName.setText(eventData.artist.name);
            bannerItemVH.tvCalendarBannerItemDate.setText(
                    DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                            DateUtil.DatePatternEnums.dd_MMMM_kk_mm.getPattern(),
                            eventData.eventDate));
        }


    }

    public void setData(List<EventModel> clientEvents) {
        // Clearing and then adding keeps the same list instance; a null argument throws at addAll,
        // after the old items have already been cleared.
        this.clientEvents.clear();
        this.clientEvents.addAll(clientEvents);
        notifyDataSetChanged();
    }

    /**
     * finds current day event position
     */
    public int getTodayEventPosition() {
        // Returns the index of the first event whose date falls on today, such as 2 if only the
        // third item is dated today. If no event matches, or the list is empty, the result is 0,
        // the same as when the first item matches.
        return IntStream.range(0, clientEvents.size())
                .filter(index -> DateUtil.isSameDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), clientEvents.get(index).eventDate), today))
                .findFirst()
                .orElse(0);
    }

    /**
     * normal item view holder
     */
    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvCalendarNormalItemDate)
        TextView tvCalendarNormalItemDate;
        @BindView(R.id.tvCalendarNormalItemDayName)
        TextView tvCalendarNormalItemDayName;
        @BindView(R.id.ivCalendarNormalEventImage)
        TImageView ivCalendarNormalEventImage;
        @BindView(R.id.tvCalenderNormalItemEventName)
        TextView tvCalenderNormalItemEventName;
        @BindView(R.id.tvCalenderNormalItemEventHour)
        TextView tvCalenderNormalItemEventHour;
        @BindView(R.id.rlCalendarNormalCon)
        LinearLayout rlCalendarNormalCon;

        @BindColor(R.color.background_)
        int backColor;
        @BindColor(R.color.sunflower_yellow)
        int yellowColor;

        public NormalItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        //opens event detail when clicked on an event
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Position is read at tap time, so the item matches the current data. It is
            // NO_POSITION between a data change and the next layout; such a tap is ignored.
            if (eventClickListener != null && position != RecyclerView.NO_POSITION) {
                eventClickListener.onEventClick(getItemData(position), ivCalendarNormalEventImage);
            }

        }
    }

    /**
     * banner item view holder
     */
    public class BannerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCalendarBannerItemImage)
        TImageView ivCalendarBannerItemImage;
        @BindView(R.id.tvCalendarBannerItemName)
        TextView tvCalendarBannerItemName;
        @BindView(R.id.tvCalendarBannerItemDate)
        TextView tvCalendarBannerItemDate;

        public BannerItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        //opens event detail when clicked on an event
        @Override
        public void onClick(View view) {
            // Same guard as normal rows: no listener or no current position means the tap is
            // ignored.
            int position = getAdapterPosition();
            if (eventClickListener != null && position != RecyclerView.NO_POSITION) {
                eventClickListener.onEventClick(getItemData(position), ivCalendarBannerItemImage);
            }
        }
    }

    /**
     * There is no bounds check, so a position outside the list throws IndexOutOfBoundsException.
     */
    private EventModel getItemData(int position) {
        return clientEvents.get(position);
    }

    @Override
    public int getItemCount() {
        return clientEvents.size();
    }

    public interface EventClickListener {
        void onEventClick(EventModel eventModel, View image);
    }
}
