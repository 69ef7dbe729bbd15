/*
 * Declares the application-scoped injector built from four modules. Alongside the injection
 * methods inherited from ViewInjector, it can fill a BaseApplication's fields.
 */
package com.draralix.www.client.di;

import com.draralix.www.client.base.BaseApplication;
import com.draralix.www.client.di.qualifier.ApplicationScope;

import dagger.Component;

/**
 * Dagger构建全局component
 */
@ApplicationScope
@Component(modules = {
        AndroidModule.class,
        NetworkModule.class,
        ApiModule.class,
        UtilsModule.class
})

public interface ApplicationComponent extends ViewInjector {

    void inject(BaseApplication baseApplication);
}
