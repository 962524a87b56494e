package com.almedex.gezginfest.network.model;

/**
 * A month picked in the month list: its 0-based position in that list and its shown name.
 */
public class MonthModel {

    public int position;
    public String name;

    public MonthModel(int position, String name) {
        this.position = position;
        this.name = name;
    }
}
