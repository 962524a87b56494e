/*
 * The user's balance plus the inherited BaseResponse fields. amount is text and must be parsed
 * before any arithmetic.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class BalanceResponse extends BaseResponse {

    /**
     * The balance as numeric text, e.g. "25.0".
     */
    @Expose
    @SerializedName("amount")
    public String amount;
}
