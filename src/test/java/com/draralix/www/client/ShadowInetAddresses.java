package com.draralix.www.client;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric decides InetAddresses.isNumericAddress by resolving the name (its
 * ShadowInetAddressUtils calls InetAddress.getByName), so there a host name that resolves, such as
 * localhost, counts as an IP address, unlike on a device. The OSS SDK asks this to choose how it
 * addresses a bucket; this shadow answers as a device does: only an IPv4 or IPv6 literal is numeric.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
