package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts tickets of one event into the user's basket, replacing what the basket held.
 */
public class AddBasketRequest {

    @Expose
    @SerializedName("client_branch_id")
    public int clientBranchId;

    @Expose
    @SerializedName("client_event_id")
    public int clientEventId;

    @Expose
    @SerializedName("tickets")
    public List<Item> tickets = new ArrayList<>();

    /**
     * count tickets of one ticket price (TicketPricesModel.id).
     */
    public static class Item {
        @Expose
        @SerializedName("ticket_price_id")
        public int ticketPriceId;

        @Expose
        @SerializedName("count")
        public int count;

        public Item(int ticketPriceId, int count) {
            this.ticketPriceId = ticketPriceId;
            this.count = count;
        }
    }
}
