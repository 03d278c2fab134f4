/*
 * Holds a Dagger-style factory for the user DataStore. Its static companion method builds the
 * store the same way UserDataStoreModule does: the same serializer, the application scope's
 * context plus the given dispatcher, and the same file under filesDir.
 */
package com.pribedex.mobile.app.core.data.user.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.data.user.local.serializers.ProtoUserSerializer
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
internal class `UserDataStoreModule_ProvidesProtoUserDataStore$data_releaseFactory` : Factory<DataStore<ProtoUser>> {
    override fun get(): DataStore<ProtoUser> = providesProtoUserDataStore(context = null!!,
        dispatcher = null!!, scope = null!!, protoUserSerializer = null!!)

    public companion object {
        @JvmStatic
        public fun providesProtoUserDataStore(
            context: Context,
            dispatcher: CoroutineDispatcher,
            scope: CoroutineScope,
            protoUserSerializer: ProtoUserSerializer,
        ): DataStore<ProtoUser> = DataStoreFactory.create(
            serializer = protoUserSerializer,
            scope = CoroutineScope(scope.coroutineContext + dispatcher)
        ) {
            // This must match the module's path, because two stores on one file in one process
            // conflict.
            File(context.filesDir, "datastore/$PROTO_USER_STORE_FILE_NAME")
        }
    }
}
