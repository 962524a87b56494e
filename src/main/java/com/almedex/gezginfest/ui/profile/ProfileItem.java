package com.almedex.gezginfest.ui.profile;

/**
 * One row of the profile action list. id tells ProfileFragment which action the row starts;
 * logoutItem marks the logout row.
 */
public class ProfileItem {

    public String itemTitle;
    public boolean logoutItem;
    public int id;

    public ProfileItem(String itemTitle, int id) {
        this(itemTitle, false, id);
    }

    public ProfileItem(String itemTitle, boolean logoutItem, int id) {
        this.itemTitle = itemTitle;
        this.logoutItem = logoutItem;
        this.id = id;
    }
}
