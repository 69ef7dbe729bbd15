/*
 * Provides the ToastHelper, built from the injected Context and marked @ApplicationScope.
 */
package com.draralix.www.client.di;

import android.content.Context;

import com.draralix.www.client.di.qualifier.ApplicationScope;
import com.draralix.www.client.utils.ToastHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class UtilsModule {

    @Provides
    @ApplicationScope
    ToastHelper provideToastHelper(Context context) {
        return new ToastHelper(context);
    }
}
