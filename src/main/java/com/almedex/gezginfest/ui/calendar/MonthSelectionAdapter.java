/*
 * Shows month labels in a list and makes clickable only the months whose 1-based number is in the
 * active list; those are white and the rest are colorPrimaryDark. Both lists are stored by
 * reference. setActiveList does not redraw the rows, so it takes effect at the next bind, such as
 * the one setData triggers. A tap builds a MonthModel from the row position and its label and
 * passes it to the listener.
 */
package com.almedex.gezginfest.ui.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseRecyclerAdapter;
import com.almedex.gezginfest.network.model.MonthModel;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectionAdapter extends BaseRecyclerAdapter<MonthSelectionAdapter.ViewHolder, String> {

    private List<String> monthList = new ArrayList<>();
    /**
     * Holds month numbers as strings, where "1" matches the first row. Each entry is parsed with
     * Integer.parseInt, so a non-numeric entry throws NumberFormatException during binding.
     */
    private ArrayList<String> activeMontList = new ArrayList<>();
    private MonthClickListener monthClickListener;

    public void setMonthClickListener(MonthClickListener monthClickListener) {
        this.monthClickListener = monthClickListener;
    }

    public void setActiveList(ArrayList<String> activeMontList) {
        this.activeMontList = activeMontList;
    }

    @Override
    public void setData(List<String> monthList) {
        this.monthList = monthList;
        notifyDataSetChanged();
    }

    @Override
    public String getItemData(int position) {
        return monthList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_month_selection, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvItemMonthSelection.setText(getItemData(position));
        // With the active list ["3","5"], position 4 (month 5) first fails on "3" and is set dark,
        // then matches "5", turns white and stops. Position 0 ends dark. With an empty active list
        // the loop never runs, so the row keeps its color and clickability from its previous bind.
        for (String activeMonthIndex : activeMontList) {
            if (Integer.parseInt(activeMonthIndex) == position + 1) {
                holder.tvItemMonthSelection.setTextColor(holder.white);
                holder.tvItemMonthSelection.setClickable(true);
                break;
            } else {
                holder.tvItemMonthSelection.setTextColor(holder.colorPrimaryDark);
                holder.tvItemMonthSelection.setClickable(false);
            }

        }

    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemMonthSelection)
        TextView tvItemMonthSelection;
        @BindColor(R.color.white)
        int white;
        @BindColor(R.color.colorPrimaryDark)
        int colorPrimaryDark;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached through the binding's debouncing click listener; rows made unclickable in
         * onBindViewHolder should not report taps.
         */
        @OnClick(R.id.tvItemMonthSelection)
        public void onClickMonth() {
            if (monthClickListener != null) {
                // The MonthModel gets the 0-based adapter position, so the first row gives 0 while
                // the active list counts it as "1".
                MonthModel monthModel = new MonthModel(getAdapterPosition(), getItemData(getAdapterPosition()));
                monthClickListener.onClickMonth(monthModel);
            }
        }
    }

    public interface MonthClickListener {
        void onClickMonth(MonthModel monthModel);
    }

}
