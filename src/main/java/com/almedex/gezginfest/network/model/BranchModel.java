/*
 * Maps one branch JSON object, with nested country, city, price type and featured event, into
 * public fields that Gson fills by their SerializedName keys. The branch and its nested types all
 * implement Serializable.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchModel implements Serializable {

    @SerializedName("id")
    public int id;
    /**
     * Coordinates stay strings, so they must be parsed before any numeric use.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("slug")
    public String slug;
    @SerializedName("name")
    public String name;
    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("address")
    public String address;
    @SerializedName("www")
    public String web;
    @SerializedName("map")
    public String map;
    @SerializedName("color")
    public String color;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatar_path")
    public String avatar_path;
    @SerializedName("country")
    public Country country;
    @SerializedName("city")
    public City city;
    @SerializedName("price_type")
    public PriceType priceType;
    /**
     * The translation key fills a field named client, and City reuses the same Translation type
     * for its own translation key.
     */
    @SerializedName("translation")
    public Translation client;
    /**
     * Java serialization of a branch whose homepageFeatured is not null succeeds only if
     * EventModel is Serializable too.
     */
    @SerializedName("homepage_featured")
    public EventModel homepageFeatured;

    public static class Translation implements Serializable {
        @SerializedName("name")
        public String name;
    }

    public static class Country implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
    }

    public static class City implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("translation")
        public Translation translation;
    }

    public static class PriceType implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("currency_code")
        public String currencyCode;
    }
}
