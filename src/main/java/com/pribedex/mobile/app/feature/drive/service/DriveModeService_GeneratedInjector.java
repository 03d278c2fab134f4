/*
 * Hilt entry point installed in ServiceComponent; Hilt_DriveModeService casts its service
 * component to it and calls injectDriveModeService once per instance from onCreate.
 */
package com.pribedex.mobile.app.feature.drive.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriveModeService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface DriveModeService_GeneratedInjector {
  void injectDriveModeService(DriveModeService driveModeService);
}
