/*
 * Gson fills these public fields from a wallet order's JSON, each SerializedName naming the key it
 * reads.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

/**
 * One paid order in the wallet: its code, its event and its tickets.
 */
public class WalletDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("barcode")
    public String barcode;

    @Expose
    @SerializedName("client_event")
    public EventModel clientEvent;

    /**
     * The ticket lines reuse the basket response's ticket type, so wallet and basket tickets parse
     * the same JSON shape.
     */
    @Expose
    @SerializedName("basket_tickets")
    public List<BasketResponse.BasketTicket> basketTickets;
}
