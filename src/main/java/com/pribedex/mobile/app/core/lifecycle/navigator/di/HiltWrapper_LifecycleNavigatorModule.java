/*
 * Empty Hilt module for ActivityRetainedComponent, whose bindings outlive configuration changes;
 * @OriginatingElement links it to LifecycleNavigatorModule.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = LifecycleNavigatorModule.class
)
public final class HiltWrapper_LifecycleNavigatorModule {
}
