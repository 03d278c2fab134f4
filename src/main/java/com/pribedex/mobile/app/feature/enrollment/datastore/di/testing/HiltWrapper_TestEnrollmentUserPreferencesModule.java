/*
 * In Hilt tests, TestInstallIn installs this module into SingletonComponent and removes
 * EnrollmentUserPreferencesModule, so test graphs take the enrollment preference bindings from
 * TestEnrollmentUserPreferencesModule instead.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di.testing;

import com.pribedex.mobile.app.feature.enrollment.datastore.di.EnrollmentUserPreferencesModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = EnrollmentUserPreferencesModule.class
)
@OriginatingElement(
    topLevelClass = TestEnrollmentUserPreferencesModule.class
)
public final class HiltWrapper_TestEnrollmentUserPreferencesModule {
}
