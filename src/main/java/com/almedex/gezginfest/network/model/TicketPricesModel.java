package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One price of an event's ticket: a ticket type in a price group, with stock and per-user limit.
 * Serializable, as basket tickets carry it.
 */
public class TicketPricesModel implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("price")
    public double price;
    @SerializedName("max_available_per_user")
    public int maxAvailablePerUser;
    @SerializedName("max_available_stock")
    public int maxAvailableStock;
    @SerializedName("price_type")
    public BranchModel.PriceType priceType;
    @SerializedName("ticket_price_group")
    public TicketPriceGroup ticketPriceGroup;
    @SerializedName("ticket")
    public Ticket ticket;

    public static class TicketPriceGroup implements Serializable {
        /**
         * Null when the price belongs to no group.
         */
        @SerializedName("name")
        public String name;
    }

    public static class Ticket implements Serializable {
        @SerializedName("id")
        public int id;
        /**
         * Sale start, yyyy-MM-dd'T'kk:mm:ss
         */
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("ticket_type")
        public TicketType ticketType;
    }

    public static class TicketType implements Serializable {
        @SerializedName("name")
        public String name;
    }
}
