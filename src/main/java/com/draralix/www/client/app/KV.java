/*
 * Wraps Hawk get, put and delete calls, each inside a lock on the KV class, so storage calls made
 * through KV never run at the same time.
 */
package com.draralix.www.client.app;

import com.orhanobut.hawk.Hawk;

public class KV {

    public static <T> T get(String key) {
        synchronized (KV.class) {
            return Hawk.get(key);
        }
    }

    public static <T> T get(String key, T defaultValue) {
        synchronized (KV.class) {
            return Hawk.get(key, defaultValue);
        }
    }

    public static <T> boolean put(String key, T value) {
        synchronized (KV.class) {
            return Hawk.put(key, value);
        }
    }

    public static boolean remove(String key) {
        synchronized (KV.class) {
            return Hawk.delete(key);
        }
    }

}
