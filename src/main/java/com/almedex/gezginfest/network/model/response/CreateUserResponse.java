/*
 * The reply to account creation: a token and the new user. The nested User maps only the id, so
 * Gson ignores any other user keys.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;

public class CreateUserResponse extends BaseResponse {

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("user")
    public User user;

    public static class User implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;
    }
}
