/*
 * Event carrying one network state flag, set at construction and read back through isState.
 */
package com.draralix.www.client.app.data.api.model.event;

public class NotifyNetStateChange {

    private boolean state;

    public NotifyNetStateChange(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
