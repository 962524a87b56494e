/*
 * Maps one saved card and, through BaseResponse, also carries message, error and meta.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class CardModel extends BaseResponse {

    @Expose
    @SerializedName("association")
    public String association;

    @Expose
    @SerializedName("card_number")
    public String card_number;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("token")
    public String token;

    /**
     * Has no Expose or SerializedName, so a Gson limited to exposed fields skips it; it starts as
     * false.
     */
    public boolean isAddCard = false;
}
