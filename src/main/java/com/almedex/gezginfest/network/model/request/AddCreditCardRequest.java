/*
 * JSON body for saving a new card. Gson writes each exposed field under its server key.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Card number as 16 digits, month "08", year "2027"; terms is 1 when the terms were accepted.
 */
public class AddCreditCardRequest {

    @Expose
    @SerializedName("card_alias")
    public String card_alias;

    @Expose
    @SerializedName("card_number")
    public String card_number;

    @Expose
    @SerializedName("card_expire_month")
    public String card_expire_month;

    @Expose
    @SerializedName("card_expire_year")
    public String card_expire_year;

    @Expose
    @SerializedName("card_holdername")
    public String card_holdername;

    /**
     * An int rather than a boolean, so it is 0 until set. Gson sends that 0 as well.
     */
    @Expose
    @SerializedName("terms")
    public int terms;
}
