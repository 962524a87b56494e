package com.almedex.gezginfest;

/**
 * Ids of the data-binding variables, as the bindings' setVariable and notifyPropertyChanged use
 * them.
 */
public class BR {
  public static final int _all = 0;

  public static final int visible = 1;

  public static final int cardName = 2;

  public static final int cardNumber = 3;
}
