/*
 * Maps one entry of a user's transaction history into Gson-filled fields, with the product and
 * merchant names held in nested objects.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Amount and created_at stay as raw strings.
 */
public class Transaction implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("status")
    public String status;
    @SerializedName("name")
    public String name;
    /**
     * The created_at key lands in a field named date.
     */
    @SerializedName("created_at")
    public String date;
    @SerializedName("product")
    public Product product;
    /**
     * The merchant key is read into the Buyer type, which holds only a name.
     */
    @SerializedName("merchant")
    public Buyer merchant;

    public static class Product implements Serializable {
        @SerializedName("name")
        public String name;
    }

    public static class Buyer implements Serializable {
        @SerializedName("name")
        public String name;
    }
}
