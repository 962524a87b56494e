/*
 * Gives the app a device identifier: the platform's ANDROID_ID when it has one, else a UUID kept
 * in private preferences, so later calls return the same value.
 */
package com.almedex.gezginfest.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class IDUtil {

    private static final String PREFS_NAME = "device_id";
    private static final String UUID_KEY = "device_uuid";

    private IDUtil() {
    }

    /**
     * The device's ANDROID_ID; where there is none, a random UUID made once and kept in the app's
     * preferences.
     */
    public static String getUniqueDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = preferences.getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the same preferences already hold the
            // new value in memory, so a call right after this one reads the same UUID.
            preferences.edit().putString(UUID_KEY, uuid).apply();
        }
        return uuid;
    }
}
