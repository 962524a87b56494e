/*
 * Shows branch models as list rows with the client name and the upper-cased city name, using the
 * same generic-adapter pattern as the notification list. The holder reports taps as the adapter
 * position read at tap time.
 */
package com.almedex.gezginfest.ui.cafe.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.BranchModel;

public class CafeVenueListAdapter extends GenericRecyclerViewAdapter<BranchModel, OnRecyclerItemClickListener, CafeVenueListAdapter.CafeBranchItemHolder> {

    public CafeVenueListAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public CafeBranchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CafeBranchItemHolder(inflate(R.layout.item_cafe_venue_list, parent),getListener());
    }


    public class CafeBranchItemHolder extends BaseViewHolder<BranchModel, OnRecyclerItemClickListener> {

        private TextView venueNameTextView;
        private TextView venueCityNameTextView;

        public CafeBranchItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);
            venueNameTextView = itemView.findViewById(R.id.venueNameTextView);
            venueCityNameTextView = itemView.findViewById(R.id.venueCityNameTextView);

            // With no listener the rows get no click handler from this code.
            if (listener != null) {
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    listener.onItemClick(position);
                });
            }
        }

        @Override
        public void onBind(BranchModel model) {
            // Binding walks model.client and model.city.translation, so each of them must be
            // non-null or onBind throws a NullPointerException.
            venueNameTextView.setText(model.client.name);
            // toUpperCase() without an argument uses the device's default locale, so on a
            // Turkish-locale device "i" becomes the dotted capital "İ".
            venueCityNameTextView.setText(model.city.translation.name.toUpperCase());
        }
    }

}
