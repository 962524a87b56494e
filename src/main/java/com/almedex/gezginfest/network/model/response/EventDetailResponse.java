package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.TicketPricesModel;

import java.util.List;

public class EventDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("client_event")
    public EventModel clientEvent;

    /**
     * Empty when no tickets are sold for the event.
     */
    @Expose
    @SerializedName("ticket_prices")
    public List<TicketPricesModel> ticketPrices;

    /**
     * True when the user of the Authorization header has the event among the favourites.
     */
    @Expose
    @SerializedName("is_favorite")
    public boolean isFavorite;
}
