/*
 * Makes random UUID strings; the short form keeps only the first 8 hex characters, so repeats are
 * far likelier.
 */
package com.draralix.www.client.utils;

import java.util.UUID;

public class UUIDUtils {

    public static String getUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 8位短uuid
     */
    public static String getShortUuid() {
        return getUuid().substring(0, 8);
    }
}
