package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new account tied to a Facebook access token.
 */
public class CreateAccountWithFacebookRequest extends CreateAccountRequest {

    @Expose
    @SerializedName("fb_token")
    public String fbToken;
}
