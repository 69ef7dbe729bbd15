/*
 * Adds no members, so subclasses get everything, EventBus registration included, from the raw
 * BaseFragment type.
 */
package com.draralix.www.client.base;

public abstract class BaseFragmentWithBus extends BaseFragment {

}
