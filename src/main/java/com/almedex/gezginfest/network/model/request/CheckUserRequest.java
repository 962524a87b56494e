/*
 * Body asking whether a phone number or an e-mail is already taken; CheckUserResponse.exist gives
 * the answer.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserRequest {

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("email")
    public String email;
}
