/*
 * Adapter for the favorite events list. It keeps its own copy of the items given to setData and
 * binds each one to a single row layout showing the artist name, a reformatted date with the hour,
 * and an image. Taps on a row and on its unfavorite button reach the optional EventClickListener
 * with the item and its current adapter position.
 */
package com.almedex.gezginfest.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only row type, so getItemViewType returns it for every position.
     */
    private final int NORMAL_ITEM = 0;
    private List<EventModel> favorites = new ArrayList<>();
    private EventClickListener eventClickListener;

    public FavoritesListAdapter() {
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_item, parent, false);
        return new FavoriteItem(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EventModel item = getItemData(position);

        // onCreateViewHolder only creates FavoriteItem, so this check always passes here.
        if (holder instanceof FavoriteItem) {
            FavoriteItem favoriteItem = (FavoriteItem) holder;
            favoriteItem.favoriteItemName.setText(item.artist.name);
            // eventDate is parsed with the yyyy_MM_dd pattern and rewritten with the dd_MMMM
            // pattern, then the hour is appended after a space.
            favoriteItem.favoriteItemDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM.getPattern(), item.eventDate) + " " + item.eventHour);

            // An image load failure is printed, and the row still shows its text.
            try {
                favoriteItem.favoriteItemImage.loadImage(item.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setData(List<EventModel> favorites) {
        // A null list is ignored and the current items stay. Otherwise the contents are replaced
        // and every row is redrawn.
        if (favorites != null) {
            for (EventModel eventModel :
                    favorites) {
                System.out.println(eventModel.artist.name);
            }
            this.favorites.clear();
            this.favorites.addAll(favorites);
            notifyDataSetChanged();
        }
    }

    private EventModel getItemData(int position) {
        return this.favorites.get(position);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public interface EventClickListener {

        void unfavoriteEvent(EventModel item, int position);

        void onEventClick(EventModel item, int position);
    }

    /**
     * Non-static, so its click handlers can read the adapter's listener and list.
     */
    public class FavoriteItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.favoriteItemName)
        TextView favoriteItemName;

        @BindView(R.id.favoriteItemDate)
        TextView favoriteItemDate;

        @BindView(R.id.favoriteImage)
        TImageView favoriteItemImage;
        
        
        public FavoriteItem(View itemView) {
            super(itemView);
            // The binding also attaches unfavoriteItem to the unfavorite button.
            ButterKnife.bind(this, itemView);

            // A tap anywhere else on the row goes to onClick.
            itemView.setOnClickListener(this);
        }
        
        @OnClick(R.id.unfavoriteButton)
        public void unfavoriteItem() {
            System.out.println("unfavoriteItem");
            // The listener is optional, and without it clicks do nothing. A row whose position is
            // pending layout, e.g. right after a removal, has NO_POSITION and its tap is ignored.
            if(eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                eventClickListener.unfavoriteEvent(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            System.out.println("item click");
            // Same guard as unfavoriteItem: with no listener, or on a NO_POSITION row, the tap is
            // dropped.
            if(eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
