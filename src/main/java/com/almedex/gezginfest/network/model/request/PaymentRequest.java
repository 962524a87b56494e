/*
 * Request body for ServiceInterface.payment; amount is an int here, unlike the String price that
 * pay sends as a form field.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @Expose
    @SerializedName("branch_id")
    public int branch_id;

    @Expose
    @SerializedName("amount")
    public int amount;

    @Expose
    @SerializedName("card_token")
    public String card_token;
}
