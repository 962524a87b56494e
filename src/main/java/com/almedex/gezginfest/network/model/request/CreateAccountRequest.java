/*
 * Body for a new account. CreateAccountWithFacebookRequest extends it and adds fb_token.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccountRequest {

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("client_id")
    public int clientId;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Comes from App.getPushId, which is null until the push service has registered the device.
     */
    @Expose
    @SerializedName("push_id")
    public String pushId;

    @Expose
    @SerializedName("device_uid")
    public String deviceUid;
}
