/*
 * Maps the user and token returned by the login, Facebook check and profile calls, on top of the
 * message, error and meta fields inherited from BaseResponse.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {

    @Expose
    @SerializedName("user")
    public User user;

    @Expose
    @SerializedName("token")
    public String token;

    /**
     * Every field of User is Expose-annotated, so each one is kept even by a Gson limited to
     * exposed fields.
     */
    public class User implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("gender")
        public String gender;

        @Expose
        @SerializedName("email")
        public String email;

        @Expose
        @SerializedName("password_digest")
        public String passwordDigest;

        @Expose
        @SerializedName("push_id")
        public String pushId;

        @Expose
        @SerializedName("device_uid")
        public String deviceUid;

        @Expose
        @SerializedName("birthday")
        public String birthday;

        /**
         * clientId is an int, while the client endpoints take a String id, so it needs converting,
         * e.g. String.valueOf(7) gives "7".
         */
        @Expose
        @SerializedName("client_id")
        public int clientId;

        @Expose
        @SerializedName("firebase_uid")
        public String firebaseUid;

        @Expose
        @SerializedName("phone_number")
        public String phoneNumber;
    }
}
