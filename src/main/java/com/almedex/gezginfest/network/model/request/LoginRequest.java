package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON form of users/login: either phone number and password, or a Facebook access token.
 */
public class LoginRequest {

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("access_token")
    public String accessToken;
}
