/*
 * Shows a list of profile actions in a RecyclerView, with the last row styled as the logout row.
 * setData copies the caller's items into the adapter's own list and refreshes the view, and
 * getItemViewType picks the row style from the position. onCreateViewHolder builds the same layout
 * for both styles but tints the logout holder once, when it is created. Row taps go from each
 * holder to the EventClickListener set from outside, with the tapped item and its position.
 */
package com.almedex.gezginfest.ui.profile;

import android.graphics.PorterDuff;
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

import com.almedex.gezginfest.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EventClickListener eventClickListener;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private final int NORMAL_ITEM = 0;
    private final int LOGOUT_ITEM = 1;
    /**
     * Owned by the adapter; setData replaces its contents instead of keeping the caller's list.
     */
    private List<ProfileItem> profileItems = new ArrayList<>();

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Both types inflate the same layout and differ only in the logout flag. Because the tint
        // is applied only in the holder's constructor, keeping separate view types means a tinted
        // logout holder is never recycled into a normal row.
        switch (viewType) {
            case NORMAL_ITEM:
                View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_action_item, parent, false);
                viewHolder = new NormalItemVH(normalView, false);
                break;
            case LOGOUT_ITEM:
                View logoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_action_item, parent, false);
                viewHolder = new NormalItemVH(logoutView, true);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileItem itemData = getItemData(position);

        // Only the title is bound here; each holder's styling is fixed when it is created.
        if (holder instanceof NormalItemVH) {
            ((NormalItemVH) holder).profileActionTextView.setText(itemData.itemTitle);
            System.out.println(itemData.itemTitle);
        }
    }

    public void setData(List<ProfileItem> profileItems) {
        // Clearing and refilling keeps the same list instance, so later changes to the caller's
        // list do not reach the adapter.
        this.profileItems.clear();
        this.profileItems.addAll(profileItems);
        notifyDataSetChanged();
    }

    private ProfileItem getItemData(int position) {
        return profileItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the logout row: with 4 items, position 3 gets LOGOUT_ITEM and
        // positions 0 to 2 get NORMAL_ITEM; with a single item, that item is the logout row.
        if (position == profileItems.size() - 1) {
            return LOGOUT_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return profileItems.size();
    }

    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindColor(R.color.colorPrimary)
        int lipstickColor;

        @BindView(R.id.profileActionTextView)
        TextView profileActionTextView;

        @BindView(R.id.rightArrow)
        ImageView rightArrow;

        @BindView(R.id.bottomLine)
        LinearLayout bottomLine;

        boolean logoutItem;

        public NormalItemVH(View itemView, boolean logoutItem) {
            super(itemView);


            // Binding fills the views and lipstickColor, so it has to run before the tint code
            // below reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            this.logoutItem = logoutItem;

            // The text, the bottom line and the arrow all take the primary color; SRC_IN replaces
            // the arrow's own colors while keeping its shape.
            if (logoutItem) {
                profileActionTextView.setTextColor(lipstickColor);
                bottomLine.setBackgroundColor(lipstickColor);
                rightArrow.setColorFilter(lipstickColor, PorterDuff.Mode.SRC_IN);
            }

        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener has been set.
            if (eventClickListener != null) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface EventClickListener {
        void onEventClick(ProfileItem profileItem, int position);
    }
}
