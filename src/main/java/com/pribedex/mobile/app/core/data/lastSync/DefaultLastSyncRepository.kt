/*
 * Stores and reads, per sync type, the time of the last sync in a proto DataStore. Each entry is
 * keyed by the enum name and holds an ISO offset timestamp string. Reads return that string or
 * null, and writes return an Either that carries a CommonError on failure. Store access runs on
 * the IO dispatcher, and the surrounding work runs on the default one.
 */
package com.pribedex.mobile.app.core.data.lastSync

import androidx.datastore.core.DataStore
import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.sync.local.ProtoLastSync
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.lastSync.LastSyncRepository
import com.pribedex.mobile.app.core.domain.lastSync.models.LastSyncType
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

class DefaultLastSyncRepository @Inject constructor(
    private val localDataStore: DataStore<ProtoLastSync>,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope
) : Repository(scheduler, appScope), LastSyncRepository {

    suspend fun getLastSyncTimeByType(type: LastSyncType): String? {
        // Read errors are mapped to a CommonError and then dropped, yielding null.
        return withContext(scheduler) {
            Either.catch {
                // Only the first emission is taken, so this reads the current snapshot once. A
                // type that was never updated has no key and gives null.
                localDataStore.data
                    .flowOn(dispatcher)
                    .first().lastSyncByTypeMap[type.name]
            }.mapLeft { it.fromThrowable() }
                .getOrNull()
        }
    }

    suspend fun update(type: LastSyncType): Either<CommonError, Unit> {
        // The write runs in the application scope and is awaited, so it keeps going even if the
        // caller's coroutine is cancelled while waiting.
        return appScope.async(scheduler) {
            withContext(scheduler) {
                Either.catch {
                    withContext(dispatcher) {
                        // The key is the enum name, the same one the read path looks up, so an
                        // existing entry for the type is overwritten.
                        localDataStore.updateData { currentPrescriptions ->
                            currentPrescriptions.toBuilder()
                                .apply {
                                    putLastSyncByType(
                                        type.name,
                                        ZonedDateTime.now()
                                            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                                    )
                                }
                                .build()
                        }
                    }

                    // On success this gives Right(Unit), and any thrown exception becomes a Left
                    // through fromThrowable.
                    Unit
                }.mapLeft { it.fromThrowable() }
            }
        }.await()
    }
}
