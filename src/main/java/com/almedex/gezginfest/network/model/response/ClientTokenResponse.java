package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

/**
 * The token the payment drop-in opens with.
 */
public class ClientTokenResponse extends BaseResponse {

    @Expose
    @SerializedName("token")
    public String token;
}
