/*
 * Hilt module wrapper that installs EnrollmentDataStoreModule's bindings into SingletonComponent,
 * the application-wide graph; OriginatingElement links it back to that module.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(value = {SingletonComponent.class})
@OriginatingElement(
    topLevelClass = EnrollmentDataStoreModule.class
)
public final class HiltWrapper_EnrollmentDataStoreModule {
}
