package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.TicketPricesModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's basket. Serializable, as it is passed to the order result screen.
 */
public class BasketResponse extends BaseResponse {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("basket_tickets")
    public List<BasketTicket> basketTickets;

    /**
     * Sum of the tickets' total prices, in whole units.
     */
    @Expose
    @SerializedName("total_price")
    public int totalPrice;

    public static class BasketTicket implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("count")
        public int count;

        /**
         * count times the ticket's price.
         */
        @Expose
        @SerializedName("total_price")
        public int totalPrice;

        @Expose
        @SerializedName("ticket")
        public TicketPricesModel ticket;
    }
}
