/*
 * Opens the dashboard screen whenever a OneSignal notification is tapped, starting it from the
 * context given at construction; the open result itself is not read.
 */
package com.almedex.gezginfest.notification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.almedex.gezginfest.ui.DashboardActivity;

public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Context context;

    public ExampleNotificationOpenedHandler(Context context) {
        this.context = context;
    }

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent dashboardIntent = new Intent(context, DashboardActivity.class);
        // NEW_TASK lets the start succeed when the context is not an Activity, and
        // REORDER_TO_FRONT brings an existing dashboard in the task forward instead of stacking
        // another copy.
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dashboardIntent);
    }
}
