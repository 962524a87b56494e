/*
 * Shows notification responses as list rows through the generic adapter library.
 * onCreateViewHolder inflates one row layout for every item and hands the adapter's listener to
 * each holder. The holder looks up its three text views once, and onBind fills them from the item.
 * Taps reach the listener as the row's adapter position, not as the item, so the listener must map
 * that position back to its own data.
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
import com.almedex.gezginfest.network.model.response.NotificationResponse;

public class CafeNotificationListAdapter extends GenericRecyclerViewAdapter<NotificationResponse, OnRecyclerItemClickListener, CafeNotificationListAdapter.CafeNotificationItemHolder> {


    public CafeNotificationListAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
    }


    @Override
    public CafeNotificationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the item_notification layout.
        return new CafeNotificationItemHolder(inflate(R.layout.item_notification, parent), getListener());
    }


    public class CafeNotificationItemHolder extends BaseViewHolder<NotificationResponse, OnRecyclerItemClickListener> {

        private TextView notificationTitleTextView;
        private TextView notificationDetailTextView;
        private TextView notificationDateTextView;

        public CafeNotificationItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);
            notificationTitleTextView = itemView.findViewById(R.id.notificationTitleTextView);
            notificationDetailTextView = itemView.findViewById(R.id.notificationDetailTextView);
            notificationDateTextView = itemView.findViewById(R.id.notificationDateTextView);

            // With a null listener no click handler is set here, so rows do not report taps.
            if (listener != null) {
                itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens, so it reflects the current order
                    // of the list, and it is passed on unchanged.
                    int position = getAdapterPosition();
                    listener.onItemClick(position);
                });
            }
        }

        @Override
        public void onBind(NotificationResponse data) {
            // The three fields are shown exactly as received, so createdAt appears without any
            // date formatting; data must be non-null.
            notificationTitleTextView.setText(data.messageTitle);
            notificationDetailTextView.setText(data.messageText);
            notificationDateTextView.setText(data.createdAt);

        }

    }

}
