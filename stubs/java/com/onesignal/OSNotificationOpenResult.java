// Stand-in for the OneSignal push SDK (a push service, not rebuilt).
package com.onesignal;

/** A notification the user tapped; the app's handler reads nothing from it. */
public class OSNotificationOpenResult {
}
