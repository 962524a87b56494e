package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One announcement of the client; the endpoint answers a bare array of these.
 */
public class NotificationResponse implements Serializable {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("message_title")
    public String messageTitle;

    @Expose
    @SerializedName("message_text")
    public String messageText;

    /**
     * Shown as sent.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;
}
