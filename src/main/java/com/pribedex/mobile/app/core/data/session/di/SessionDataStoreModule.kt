/*
 * Provides three Hilt singletons. Each is a Proto DataStore that reads and writes one session
 * record through its injected serializer, in its own file under the app's files directory. The
 * singleton scope matters: DataStore allows only one active instance per file, and a second
 * instance on the same file fails when it is used.
 */
package com.pribedex.mobile.app.core.data.session.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.pribedex.mobile.app.core.data.session.local.ProtoB2CUserData
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.data.session.local.serializers.ProtoB2CUserDataSerializer
import com.pribedex.mobile.app.core.data.session.local.serializers.ProtoSessionDataSerializer
import com.pribedex.mobile.app.core.data.session.local.serializers.ProtoTspSessionDataSerializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton

/**
 * The three DataStores of the stored session; TestSessionDataStoreModule replaces them in tests.
 */
@Module
@InstallIn(SingletonComponent::class)
object SessionDataStoreModule {
    /**
     * The file lambda runs lazily, on first access. The path is relative to filesDir, so the file
     * lives in the app's private storage.
     */
    @Provides
    @Singleton
    fun providesProtoSessionDataStore(
        @ApplicationContext context: Context,
        serializer: ProtoSessionDataSerializer,
    ): DataStore<ProtoSessionData> =
        DataStoreFactory.create(serializer) { File(context.filesDir, "datastore/proto_session_data.pb") }

    /**
     * Because this store has its own file, writing TSP session data never rewrites the general
     * session file, and the reverse holds too.
     */
    @Provides
    @Singleton
    fun providesProtoTspSessionDataStore(
        @ApplicationContext context: Context,
        serializer: ProtoTspSessionDataSerializer,
    ): DataStore<ProtoTspSessionData> =
        DataStoreFactory.create(serializer) { File(context.filesDir, "datastore/proto_tsp_session_data.pb") }

    /**
     * Same pattern as the other two stores, using a separate file and serializer for the B2C user
     * record.
     */
    @Provides
    @Singleton
    fun providesProtoB2CUserDataStore(
        @ApplicationContext context: Context,
        serializer: ProtoB2CUserDataSerializer,
    ): DataStore<ProtoB2CUserData> =
        DataStoreFactory.create(serializer) { File(context.filesDir, "datastore/proto_b2c_user_data.pb") }
}
