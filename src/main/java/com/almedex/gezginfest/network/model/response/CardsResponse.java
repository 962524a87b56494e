/*
 * The user's saved cards. cards stays null, not empty, when the key is absent.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.util.List;

public class CardsResponse extends BaseResponse {

    @Expose
    @SerializedName("cards")
    public List<CardModel> cards;
}
