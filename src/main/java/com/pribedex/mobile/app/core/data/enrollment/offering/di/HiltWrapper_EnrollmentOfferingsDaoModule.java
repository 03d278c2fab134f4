/*
 * Empty Dagger module installed into Hilt's SingletonComponent, recording
 * EnrollmentOfferingsDaoModule as its originating element via @OriginatingElement.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = EnrollmentOfferingsDaoModule.class
)
public final class HiltWrapper_EnrollmentOfferingsDaoModule {
}
