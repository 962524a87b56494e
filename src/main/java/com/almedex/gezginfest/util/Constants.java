/*
 * Holds two fixed client values: a string id and an integer type.
 */
package com.almedex.gezginfest.util;

public class Constants {
    public static final String ClientId = "4" ;
    public static final int ClientType = 2;
}
