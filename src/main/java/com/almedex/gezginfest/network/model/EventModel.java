package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One event of a branch. Serializable, as BranchModel holds one (homepage_featured). A list may
 * also carry section headers built by the app: those have isSection set and only sectionTitle and
 * clockEnabled filled.
 */
public class EventModel implements Serializable {

    @SerializedName("id")
    public int id;
    /**
     * 1 = music, 2 = food, 3 = culture.
     */
    @SerializedName("type")
    public int type;
    /**
     * 1 shows the event as a banner in lists; any other value as a normal row.
     */
    @SerializedName("list_featured_status")
    public int listFeaturedStatus;
    /**
     * yyyy-MM-dd
     */
    @SerializedName("event_date")
    public String eventDate;
    /**
     * kk:mm
     */
    @SerializedName("event_hour")
    public String eventHour;
    @SerializedName("close_hour")
    public String closeHour;
    @SerializedName("door_open_hour")
    public String doorOpenHour;
    @SerializedName("is_all_day")
    public boolean isAllDay;
    @SerializedName("artist")
    public Artist artist;
    @SerializedName("venue")
    public Venue venue;
    /**
     * Image URLs by view: "list_view", "list_featured_view", "detail_view".
     */
    @SerializedName("images")
    public HashMap<String, String> images;

    /**
     * Set by the app for section header rows; never sent by the server.
     */
    public boolean isSection;
    public String sectionTitle;
    public boolean clockEnabled;

    /**
     * The image URL for the given view key, or null if there is none.
     */
    public String getImageUrl(String key) {
        return images == null ? null : images.get(key);
    }

    public static class Artist implements Serializable {
        @SerializedName("name")
        public String name;
        /**
         * HTML text.
         */
        @SerializedName("description")
        public String description;
        @SerializedName("genre")
        public String genre;
    }

    public static class Venue implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("translation")
        public Translation translation;
    }

    public static class Translation implements Serializable {
        @SerializedName("name")
        public String name;
    }
}
