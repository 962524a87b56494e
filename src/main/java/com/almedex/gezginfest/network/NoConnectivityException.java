package com.almedex.gezginfest.network;

import java.io.IOException;

/**
 * Thrown by ServiceBuilder's interceptor when the device is offline, so the call fails and
 * NetworkCallback.onConnectionFail runs.
 */
public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No internet connection";
    }
}
