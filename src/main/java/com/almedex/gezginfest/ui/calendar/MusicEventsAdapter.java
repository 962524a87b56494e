/*
 * Feeds a RecyclerView with one flat list of EventModel rows, where each row's flags choose one of
 * three layouts: section header, featured banner or normal event row. setData replaces the list
 * and redraws everything. getItemViewType picks the layout code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the model at the same position. Taps on
 * event rows and on a header's clock icon go to the registered EventClickListener with that row's
 * model. getTodayEventPosition lets a caller find the first row dated today, for example to scroll
 * to it.
 */
package com.almedex.gezginfest.ui.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class MusicEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three codes tie getItemViewType to onCreateViewHolder, so a new code needs a case in
     * both or view creation throws.
     */
    private final int NORMAL_ITEM = 0;
    private final int BANNER_ITEM = 1;
    private final int SECTION_HEADER_ITEM = 2;
    /**
     * Optional. Every click handler checks it for null, so taps made before it is set are ignored.
     */
    private EventClickListener eventClickListener;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list, so later
     * changes to that list only show after another setData call.
     */
    private List<EventModel> clientEvents = new ArrayList<>();
    /**
     * Captured once when the adapter is built, so getTodayEventPosition keeps comparing against
     * that day even if the screen stays open past midnight.
     */
    private Calendar today = Calendar.getInstance();

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The default branch is reached only if getItemViewType returns a code other than the
        // three constants.
        switch (viewType) {
            case NORMAL_ITEM: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_event_normal_item, parent, false);
                return new NormalItemVH(itemView);
            }
            case BANNER_ITEM: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_banner_item, parent, false);
                return new BannerItemVH(itemView);
            }
            case SECTION_HEADER_ITEM: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_item, parent, false);
                return new SectionItemVH(itemView);
            }
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class, not on the view type, so each branch relies on
        // the holder that onCreateViewHolder made for this position's type.
        EventModel itemData = getItemData(position);

        if (holder instanceof NormalItemVH) {
            NormalItemVH normalItemVH = (NormalItemVH) holder;
            // Image errors are caught and printed so that a bad "list_view" image URL does not
            // stop the text fields below from being filled.
            try {
                System.out.println("event image:" + itemData.getImageUrl("list_view"));
                normalItemVH.ivCalendarNormalEventImage.loadImage(itemData.getImageUrl("list_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            normalItemVH.tvCalenderNormalItemEventName.setText(itemData.artist.name);
            normalItemVH.tvCalenderNormalItemEventHour.setText(itemData.venue.translation.name);

            // This is set on every bind because holders are reused across positions.
            normalItemVH.rlCalendarNormalCon.setBackgroundColor(normalItemVH.backColor);

            // Timed events show the start and close hours on two lines, while all-day events show
            // a fixed two-line label instead.
            if (!itemData.isAllDay) {
                normalItemVH.tvCalendarNormalItemDayName.setText(itemData.eventHour + "\n" + itemData.closeHour);
            } else {
                normalItemVH.tvCalendarNormalItemDayName.setText("Tüm\nGün");
            }
        } else if (holder instanceof BannerItemVH) {
            BannerItemVH bannerItemVH = (BannerItemVH) holder;

            try {
                bannerItemVH.ivCalendarBannerItemImage.loadImage(itemData.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            bannerItemVH.tvCalendarBannerItemName.setText(itemData.artist.name);
            // eventDate is parsed with the yyyy_MM_dd pattern and shown again with the
            // dd_MMMM_kk_mm pattern.
            bannerItemVH.tvCalendarBannerItemDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM_kk_mm.getPattern(), itemData.eventDate));
        } else if (holder instanceof SectionItemVH) {
            SectionItemVH sectionItemVH = (SectionItemVH) holder;
            sectionItemVH.sectionTitle.setText(itemData.sectionTitle);
            // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not
            // shift when the clock is hidden.
            sectionItemVH.clockImageView.setVisibility(itemData.clockEnabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The list is cleared, the new one copied in, and every visible row rebound, so there is no
     * partial update. A null list makes addAll throw.
     */
    public void setData(List<EventModel> events) {
        clientEvents.clear();
        clientEvents.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Scans positions in order and returns the first one whose eventDate, parsed as yyyy_MM_dd,
     * falls on the same day as today. For rows dated yesterday, today, today it returns 1. With no
     * match or an empty list it returns 0. Section rows are tested too, so a header carrying
     * today's date is returned itself.
     */
    public int getTodayEventPosition() {
        return IntStream.range(0, clientEvents.size()).filter(i -> DateUtil.isSameDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), clientEvents.get(i).eventDate), today)).findFirst().orElse(0);
    }

    /**
     * No bounds check: the position must be between 0 and getItemCount() - 1.
     */
    private EventModel getItemData(int position) {
        return clientEvents.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The section flag is checked first, so a header stays a header even when its
        // listFeaturedStatus is 1. Only a status of exactly 1 gives a banner, and any other value
        // gives a normal row.
        if (getItemData(position).isSection) {
            return SECTION_HEADER_ITEM;
        }
        if (getItemData(position).listFeaturedStatus == 1) {
            return BANNER_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return clientEvents.size();
    }

    /**
     * Holds a normal row's views and colours, bound by ButterKnife. A tap anywhere on the row
     * reports the model together with the row's image view.
     */
    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        /**
         * The position is read at tap time, so the model matches where the row is now rather than
         * where it was bound.
         */
        @Override
        public void onClick(View view) {
            if (eventClickListener != null)
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarNormalEventImage);
        }
    }

    /**
     * Holds a featured banner's views. A tap reports the model together with the banner image
     * view, the same way normal rows do.
     */
    public class BannerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCalendarBannerItemImage)
        TImageView ivCalendarBannerItemImage;
        @BindView(R.id.tvCalendarBannerItemDate)
        TextView tvCalendarBannerItemDate;
        @BindView(R.id.tvCalendarBannerItemName)
        TextView tvCalendarBannerItemName;

        public BannerItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (eventClickListener != null)
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarBannerItemImage);
        }
    }

    /**
     * Taps on the header row itself do nothing. Only the clock icon reports, through
     * onSectionClockClick.
     */
    public class SectionItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.sectionTitle)
        TextView sectionTitle;

        @BindView(R.id.clockImageView)
        ImageView clockImageView;

        public SectionItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            clockImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventClickListener != null)
                        eventClickListener.onSectionClockClick(getItemData(getAdapterPosition()));
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Receives taps from the holders: onEventClick gets the tapped row's model and its image view,
     * and onSectionClockClick gets the header's model.
     */
    public interface EventClickListener {
        void onEventClick(EventModel event, View targetImageView);

        void onSectionClockClick(EventModel eventModel);

    }
}
