package com.almedex.gezginfest.util;

import com.almedex.gezginfest.network.model.response.ClientResponse;

/**
 * Holds the client record (images, agreement and web view addresses) that SplashActivity fetches,
 * for the screens after it. Kept in memory only.
 */
public final class ClientSettings {

    private static ClientSettings instance;

    private ClientResponse.Client client;

    private ClientSettings() {
    }

    public static synchronized ClientSettings getInstance() {
        if (instance == null) {
            instance = new ClientSettings();
        }
        return instance;
    }

    /**
     * Null until SplashActivity has stored the client.
     */
    public ClientResponse.Client getClient() {
        return client;
    }

    public void setClient(ClientResponse.Client client) {
        this.client = client;
    }
}
