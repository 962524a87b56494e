package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class BarcodeResponse extends BaseResponse {

    /**
     * The user's code, shown as a QR code.
     */
    @Expose
    @SerializedName("barcode")
    public String barcode;
}
