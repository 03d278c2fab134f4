/*
 * Provides the app-wide DataStore that persists ProtoUserAppUpdateData as a single protobuf file,
 * using ProtoUserAppUpdateDataSerializer to read and write it.
 */
package com.pribedex.mobile.app.core.data.update.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import dagger.hilt.android.qualifiers.ApplicationContext
import com.pribedex.mobile.app.core.data.update.local.serializers.ProtoUserAppUpdateDataSerializer
import com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.DataStore
import android.content.Context
import javax.inject.Singleton
import dagger.Provides

/**
 * Tests swap it out for TestUpdateDataStoreModule.
 */
@InstallIn(SingletonComponent::class)
@Module
class UpdateDataStoreModule {
    @Provides
    @Singleton
    fun providesProtoUserAppUpdateDataStore(@ApplicationContext appContext: Context): DataStore<ProtoUserAppUpdateData> =
        DataStoreFactory.create(ProtoUserAppUpdateDataSerializer()) {
            // The path is relative to the app's private files directory. DataStore calls this
            // lambda when it first needs the file.
            File(appContext.filesDir, "datastore/proto_user_app_update_data.pb")
        }
}
