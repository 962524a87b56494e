/*
 * Holds the message, error and meta fields that the response models inherit, and is the type
 * NetworkCallback passes to onError for non-successful responses.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("message")
    public String message;

    @SerializedName("error")
    public String error;

    @SerializedName("meta")
    public Meta meta;

    public class Meta implements Serializable {
        @SerializedName("message")
        public String message;
        @SerializedName("status")
        public int status;
    }
}
