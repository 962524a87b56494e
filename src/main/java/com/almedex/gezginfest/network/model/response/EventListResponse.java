package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

/**
 * The branch's events of one type, by date and hour.
 */
public class EventListResponse extends BaseResponse {

    @Expose
    @SerializedName("client_events")
    public List<EventModel> clientEvents;
}
