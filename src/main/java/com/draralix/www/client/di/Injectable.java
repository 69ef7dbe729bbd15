/*
 * Contract for a type that can be asked to inject its own members.
 */
package com.draralix.www.client.di;

public interface Injectable {
    void injectMembers();
}
