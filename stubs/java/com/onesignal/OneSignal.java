// Stand-in for the OneSignal push SDK (a push service, not rebuilt).
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Push registration. init() gives this install a user id (a random UUID, kept in preferences);
 * no push token exists, so the registration id is always null. A tapped notification reaches the
 * handler set at init through notificationTapped().
 */
public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static final String PREFS = "onesignal";
    private static final String KEY_USER_ID = "user_id";

    private static String userId;
    private static NotificationOpenedHandler openedHandler;
    private static final List<IdsAvailableHandler> waitingForIds = new ArrayList<>();

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            openedHandler = handler;
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_USER_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_USER_ID, id).apply();
            }
            List<IdsAvailableHandler> waiting;
            synchronized (OneSignal.class) {
                userId = id;
                waiting = new ArrayList<>(waitingForIds);
                waitingForIds.clear();
            }
            for (IdsAvailableHandler h : waiting) {
                h.idsAvailable(id, null);
            }
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** This install's push user id; null until init has run. */
    public static synchronized String getUserId() {
        return userId;
    }

    /** Hands over the ids at once (on the calling thread) after init, else when init runs. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        String id;
        synchronized (OneSignal.class) {
            id = userId;
            if (id == null) {
                waitingForIds.add(handler);
                return;
            }
        }
        handler.idsAvailable(id, null);
    }

    /** Delivers a tap on a notification to the handler set at init, if any. */
    public static void notificationTapped() {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenResult());
        }
    }
}
