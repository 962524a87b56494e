package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

/**
 * Either html (a Base64 UTF-8 page for a 3-D Secure card, to show before the payment completes)
 * or, when the payment is done, the inherited message.
 */
public class PaymentResponse extends BaseResponse {

    @Expose
    @SerializedName("html")
    public String html;
}
