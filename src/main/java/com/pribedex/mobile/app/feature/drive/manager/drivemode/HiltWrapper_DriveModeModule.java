/*
 * Empty Dagger module installed into SingletonComponent on behalf of DriveModeModule, the class
 * named in OriginatingElement.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = DriveModeModule.class
)
@dagger.Module
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_DriveModeModule {
}
