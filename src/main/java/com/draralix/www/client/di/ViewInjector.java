/*
 * Declares injection targets: one overload for activities and one for fragments, picked by
 * argument type.
 */
package com.draralix.www.client.di;

import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.base.TFragment;

/**
 * 页面注入
 */
public interface ViewInjector {

    void inject(ParentActivity parentActivity);

    void inject(TFragment fragment);
}
