/*
 * Hilt wrapper module that installs the bindings of UxCamModule into the application-level
 * SingletonComponent.
 */
package com.pribedex.mobile.app.core.analytics.uxcam.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UxCamModule.class
)
@InstallIn(SingletonComponent.class)
@Module
public final class HiltWrapper_UxCamModule {
}
