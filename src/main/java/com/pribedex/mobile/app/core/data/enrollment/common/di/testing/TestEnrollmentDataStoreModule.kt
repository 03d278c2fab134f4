/*
 * For Hilt tests, swaps the file-backed enrollment DataStore for an InMemoryDataStore built with
 * the same ProtoEnrollmentSerializer, so code under test still receives a
 * DataStore<ProtoEnrollment> but nothing touches disk.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di.testing

import androidx.datastore.core.DataStore
import com.pribedex.mobile.app.core.data.common.InMemoryDataStore
import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment
import com.pribedex.mobile.app.core.data.enrollment.common.local.serializers.ProtoEnrollmentSerializer
import dagger.Provides
import com.pribedex.mobile.app.core.data.enrollment.common.di.EnrollmentDataStoreModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [EnrollmentDataStoreModule::class],
)
class TestEnrollmentDataStoreModule {
    // Kept in memory, so every test starts from the default enrollment.
    @Provides
    @Singleton
    internal fun providesEnrollmentDataStore(serializer: ProtoEnrollmentSerializer): DataStore<ProtoEnrollment> =
        InMemoryDataStore(serializer)
}
