package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

/**
 * The current Android version of the app and, in the inherited message, the text shown when an
 * update is needed.
 */
public class VersionResponse extends BaseResponse {

    @Expose
    @SerializedName("android_version")
    public int androidVersion;
}
