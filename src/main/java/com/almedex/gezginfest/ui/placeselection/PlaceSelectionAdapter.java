/*
 * Turns a list of places into grid cells. setData copies the places into the adapter's own list,
 * which drives the item count and each bind, and a tapped holder reads that same list by its
 * current position, so the listener gets the place shown in that cell. The listener can be set
 * before or after the data; while none is set, taps do nothing.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of the places (branches) to choose from: the place's image and name. A tap hands the
 * place to the listener.
 */
public class PlaceSelectionAdapter extends RecyclerView.Adapter<PlaceSelectionAdapter.PlaceViewHolder> {

    /**
     * This is the adapter's own copy, so changes to the caller's list show only after setData is
     * called again.
     */
    private final List<BranchModel> branches = new ArrayList<>();
    private OnPlaceSelectListener onPlaceSelectListener;

    public void setOnPlaceSelectListener(OnPlaceSelectListener onPlaceSelectListener) {
        this.onPlaceSelectListener = onPlaceSelectListener;
    }

    /**
     * Copies the places into the adapter's own list and redraws; null shows none.
     */
    public void setData(List<BranchModel> branches) {
        // Clearing first makes each call replace the list rather than add to it: setting three
        // places and then two leaves two cells.
        this.branches.clear();
        if (branches != null) {
            this.branches.addAll(branches);
        }
        notifyDataSetChanged();
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_selection, parent, false);
        return new PlaceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        BranchModel branch = branches.get(position);
        holder.tvPlaceName.setText(branch.name);
        // Image failures are logged so the name is still shown.
        try {
            holder.ivPlaceImage.loadImage(branch.avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TImageView ivPlaceImage;
        final TextView tvPlaceName;

        PlaceViewHolder(View itemView) {
            super(itemView);
            ivPlaceImage = itemView.findViewById(R.id.ivPlaceSelectionItemImage);
            tvPlaceName = itemView.findViewById(R.id.tvPlaceSelectionItemName);
            // The click handler is set once, when the holder is created, rather than on every
            // bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row that is being removed, or whose data has just changed, reports NO_POSITION
            // (-1), so such a tap is dropped instead of reading branches.get(-1).
            int position = getAdapterPosition();
            if (onPlaceSelectListener != null && position != RecyclerView.NO_POSITION) {
                onPlaceSelectListener.onPlaceSelect(branches.get(position));
            }
        }
    }

    public interface OnPlaceSelectListener {
        void onPlaceSelect(BranchModel model);
    }
}
