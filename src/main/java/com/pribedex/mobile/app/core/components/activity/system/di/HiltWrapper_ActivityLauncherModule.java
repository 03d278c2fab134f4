/*
 * Empty Dagger module installed in Hilt's SingletonComponent; OriginatingElement names
 * ActivityLauncherModule as its top-level class.
 */
package com.pribedex.mobile.app.core.components.activity.system.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ActivityLauncherModule.class
)
public final class HiltWrapper_ActivityLauncherModule {
}
