/*
 * Hilt entry point in ServiceComponent; Hilt_TollsService casts its component to this interface
 * and injects TollsService once, in onCreate.
 */
package com.pribedex.mobile.app.feature.drive.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TollsService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface TollsService_GeneratedInjector {
  void injectTollsService(TollsService tollsService);
}
