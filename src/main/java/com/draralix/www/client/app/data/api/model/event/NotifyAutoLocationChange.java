/*
 * Event carrying one AMap location fix, fixed at construction; it holds null if the poster passes
 * null.
 */
package com.draralix.www.client.app.data.api.model.event;

import com.amap.api.location.AMapLocation;

public class NotifyAutoLocationChange {

    private AMapLocation location;

    public NotifyAutoLocationChange(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}
