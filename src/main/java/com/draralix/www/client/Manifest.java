/*
 * Nests a permission class holding one permission name as a string constant.
 */
package com.draralix.www.client;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.draralix.www.client.permission.JPUSH_MESSAGE";
  }
}
