/*
 * Dagger module that Hilt installs into SingletonComponent for EnrollmentUserPreferencesModule,
 * which OriginatingElement names as its source.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = EnrollmentUserPreferencesModule.class
)
public final class HiltWrapper_EnrollmentUserPreferencesModule {
}
