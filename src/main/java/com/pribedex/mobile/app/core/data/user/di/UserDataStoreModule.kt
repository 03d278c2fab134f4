/*
 * Supplies one app-wide DataStore that persists the user's protobuf record to a file in the app's
 * private storage. Hilt passes in the application context, the IO dispatcher, the application
 * scope and the serializer. The store's work runs in a scope built from the application scope's
 * context plus that dispatcher.
 */
package com.pribedex.mobile.app.core.data.user.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.data.user.local.serializers.ProtoUserSerializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher

/**
 * Provides the [DataStore] for [ProtoUser]
 */
@Module
@InstallIn(SingletonComponent::class)
class UserDataStoreModule {

    @Provides
    @Singleton
    internal fun providesProtoUserDataStore(
        @ApplicationContext context: Context,
        @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
        @ApplicationScope scope: CoroutineScope,
        protoUserSerializer: ProtoUserSerializer
    ): DataStore<ProtoUser> {
        // The + replaces the scope's dispatcher with IO and keeps the application scope's Job, so
        // the store lives as long as that scope.
        return DataStoreFactory.create(
            serializer = protoUserSerializer,
            scope = CoroutineScope(scope.coroutineContext + dispatcher)
        ) {
            // The path is relative to filesDir, giving <filesDir>/datastore/proto_user.pb.
            File(context.filesDir, "datastore/$PROTO_USER_STORE_FILE_NAME")
        }
    }
}

/**
 * The generated factory shares this name, so both build the same file path.
 */
internal const val PROTO_USER_STORE_FILE_NAME = "proto_user.pb"
