/*
 * Declares one public static int constant, _all, with value zero.
 */
package com.draralix.www.client;

public class BR {
  public static final int _all = 0;
}
