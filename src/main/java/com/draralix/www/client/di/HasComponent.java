/*
 * Lets an object hand out a component of type C to its callers.
 */
package com.draralix.www.client.di;

public interface HasComponent<C> {

    C getComponent();
}
