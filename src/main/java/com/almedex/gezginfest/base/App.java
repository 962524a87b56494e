package com.almedex.gezginfest.base;

import android.app.Application;

import com.onesignal.OneSignal;
import com.almedex.gezginfest.notification.ExampleNotificationOpenedHandler;

/**
 * The application: keeps its instance for code without a context (UserDefault) and starts the push
 * service, whose taps open the dashboard through ExampleNotificationOpenedHandler.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler(this))
                .init();
    }

    /**
     * The push service's id of this device, sent with a new account; null until the service has
     * registered the device.
     */
    public static String getPushId() {
        return OneSignal.getUserId();
    }
}
