/*
 * Holds one shared constant, PAGE_SIZE, fixed at fifteen.
 */
package com.draralix.www.client.app.data.api;

public class APPConstant {

    public static final int PAGE_SIZE = 15;
}
