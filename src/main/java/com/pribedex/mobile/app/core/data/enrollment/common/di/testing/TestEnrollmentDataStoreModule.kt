package com.pribedex.mobile.app.core.data.enrollment.common.di.testing

import com.pribedex.mobile.app.core.data.enrollment.common.di.EnrollmentDataStoreModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * In Hilt tests this fully replaces EnrollmentDataStoreModule, so tests see only bindings declared
 * here.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [EnrollmentDataStoreModule::class],
)
class TestEnrollmentDataStoreModule {

}
