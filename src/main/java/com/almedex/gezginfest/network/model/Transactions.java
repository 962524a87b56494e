package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a user's transactions, newest first.
 */
public class Transactions extends BaseResponse {

    @SerializedName("transactions")
    public List<Transaction> transactions;
}
