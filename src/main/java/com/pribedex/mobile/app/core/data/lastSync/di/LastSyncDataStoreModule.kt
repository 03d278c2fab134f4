/*
 * Provides the app-wide DataStore for ProtoLastSync, backed by one protobuf file under the app's
 * files directory. The file is read and written through ProtoLastSyncSerializer.
 */
package com.pribedex.mobile.app.core.data.lastSync.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import dagger.hilt.android.qualifiers.ApplicationContext
import com.pribedex.mobile.app.core.data.sync.local.ProtoLastSync
import com.pribedex.mobile.app.core.data.lastSync.local.serializer.ProtoLastSyncSerializer
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.DataStore
import android.content.Context
import javax.inject.Singleton
import dagger.Provides

@InstallIn(SingletonComponent::class)
@Module
class LastSyncDataStoreModule {
    /**
     * Must stay a singleton, because DataStore refuses to run two active instances over the same
     * file.
     */
    @Provides
    @Singleton
    fun providesProtoLastSyncDataStore(
        @ApplicationContext appContext: Context,
        serializer: ProtoLastSyncSerializer,
    ): DataStore<ProtoLastSync> = DataStoreFactory.create(serializer) {
        // The path is relative to filesDir, so the data lives in app-private storage.
        File(appContext.filesDir, "datastore/proto_last_sync.pb")
    }
}
