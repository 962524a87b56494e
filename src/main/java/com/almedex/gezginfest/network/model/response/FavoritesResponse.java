/*
 * Gson target for the favourites call. It adds the favorites list to the inherited fields.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

/**
 * The user's favourite events, by date.
 */
public class FavoritesResponse extends BaseResponse {

    /**
     * Entries are full EventModels, so getImageUrl works on them. Their section fields keep their
     * defaults.
     */
    @Expose
    @SerializedName("favorites")
    public List<EventModel> favorites;
}
