package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class CheckUserResponse extends BaseResponse {

    /**
     * True when a user already has the phone number or the e-mail.
     */
    @Expose
    @SerializedName("exist")
    public boolean exist;
}
