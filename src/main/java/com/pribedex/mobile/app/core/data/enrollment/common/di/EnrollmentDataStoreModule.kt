/*
 * Builds the single on-disk DataStore holding the ProtoEnrollment record, stored at
 * datastore/proto_enrollment.pb under the app's files directory and read and written through
 * ProtoEnrollmentSerializer. Its work runs in the application scope with the IO dispatcher added;
 * because the right side of plus wins, the IO dispatcher replaces any dispatcher the application
 * scope carries, while that scope's Job still governs the store's lifetime.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.enrollment.common.local.ProtoEnrollment
import com.pribedex.mobile.app.core.data.enrollment.common.local.serializers.ProtoEnrollmentSerializer
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Replaced in Hilt tests by TestEnrollmentDataStoreModule, so a change to the binding type here
 * needs the same change there.
 */
@Module
@InstallIn(SingletonComponent::class)
class EnrollmentDataStoreModule {
    /**
     * Singleton because DataStore allows only one active instance per file.
     */
    @Provides
    @Singleton
    internal fun providesEnrollmentDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
        @ApplicationScope scope: CoroutineScope,
        serializer: ProtoEnrollmentSerializer,
    ): DataStore<ProtoEnrollment> = DataStoreFactory.create(
        serializer = serializer,
        scope = CoroutineScope(scope.coroutineContext + dispatcher),
    ) { File(context.filesDir, "datastore/proto_enrollment.pb") }
}
