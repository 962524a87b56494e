package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields left null are not sent, and the server keeps their values. A password change needs
 * oldPassword.
 */
public class UserUpdateRequest {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    /**
     * "male" or "female"
     */
    @Expose
    @SerializedName("gender")
    public String gender;

    /**
     * yyyy-MM-dd
     */
    @Expose
    @SerializedName("birthday")
    public String birthday;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("old_password")
    public String oldPassword;
}
