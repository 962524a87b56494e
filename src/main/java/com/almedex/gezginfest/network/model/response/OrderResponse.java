/*
 * A finished order: its id and the nested basket. Order and its fields stay null or 0 when the
 * matching keys are absent.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;

public class OrderResponse extends BaseResponse {

    @Expose
    @SerializedName("order")
    public Order order;

    public static class Order implements Serializable {
        /**
         * The server's id for the order; it is 0 when the key is missing.
         */
        @Expose
        @SerializedName("id")
        public int id;

        /**
         * The basket as it was paid.
         */
        @Expose
        @SerializedName("basket")
        public BasketResponse basket;
    }
}
