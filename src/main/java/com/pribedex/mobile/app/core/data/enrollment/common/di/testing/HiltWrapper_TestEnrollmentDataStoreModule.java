/*
 * Hilt test wrapper for TestEnrollmentDataStoreModule, so Hilt tests get a test DataStore binding
 * in SingletonComponent.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di.testing;

import com.pribedex.mobile.app.core.data.enrollment.common.di.EnrollmentDataStoreModule;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * TestInstallIn removes EnrollmentDataStoreModule from SingletonComponent in tests and installs
 * this module in its place. Without the replacement, both modules would bind
 * DataStore<ProtoEnrollment> and the graph would fail with a duplicate binding.
 */
@Module
@TestInstallIn(
    components = {SingletonComponent.class},
    replaces = {EnrollmentDataStoreModule.class}
)
@OriginatingElement(
    topLevelClass = TestEnrollmentDataStoreModule.class
)
public final class HiltWrapper_TestEnrollmentDataStoreModule {
}
