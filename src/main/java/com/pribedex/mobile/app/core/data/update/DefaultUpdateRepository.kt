/*
 * Keeps the build number and the time at which the user dismissed an app update in a proto
 * DataStore, and reads them back as a model. getUpdateData parses the stored time text into a
 * ZonedDateTime. setUserDismiss saves the time with toString so that this parse can read it back.
 * Both methods report failures as a Left CommonError instead of throwing.
 */
package com.pribedex.mobile.app.core.data.update

import androidx.datastore.core.DataStore
import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.update.UpdateRepository
import com.pribedex.mobile.app.core.domain.update.models.UserAppUpdateModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

@OptIn(ExperimentalCoroutinesApi::class)
class DefaultUpdateRepository @Inject constructor(
    private val localDataStore: DataStore<ProtoUserAppUpdateData>,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) : UpdateRepository, Repository(scheduler, appScope) {

    /**
     * Reading happens on dispatcher and mapping on scheduler. mapLatest drops a half-done mapping
     * when a newer record arrives, and the conflated buffer hands a slow collector only the newest
     * result.
     */
    fun getUpdateData(): Flow<Either<CommonError, UserAppUpdateModel>> {
        return localDataStore.data
            .flowOn(dispatcher)
            .mapLatest { userAppUpdateData ->
                either<CommonError, UserAppUpdateModel> {
                    // A time string that fails to parse turns only this emission into a Left;
                    // later records are still mapped.
                    try {
                        UserAppUpdateModel(
                            buildNumber = userAppUpdateData.buildNumber,
                            dateTime = ZonedDateTime.parse(userAppUpdateData.userDismiss),
                        )
                    } catch (throwable: Throwable) {
                        // Fatal errors and CancellationException are rethrown, so cancellation
                        // from mapLatest is not reported as a CommonError.
                        throwable.nonFatalOrThrow()
                        raise(throwable.fromThrowable())
                    }
                }
            }.catch { throwable ->
                emit(throwable.fromThrowable().left())
            }.flowOn(scheduler)
            .buffer(Channel.CONFLATED)
    }

    /**
     * The write runs in appScope rather than the caller's job, so it keeps going even if the
     * caller is cancelled while awaiting.
     */
    suspend fun setUserDismiss(buildNumber: Long, userDismiss: ZonedDateTime): Either<CommonError, Unit> {
        // Runs the write in the app scope and maps any non-fatal failure to a CommonError.
        return appScope.async(scheduler) {
            withContext(scheduler) {
                either<CommonError, Unit> {
                    try {
                        withContext(dispatcher) {
                            // updateData transforms the current record atomically, and toBuilder
                            // keeps any fields this method does not set.
                            localDataStore.updateData {
                                it.toBuilder()
                                    .setBuildNumber(buildNumber)
                                    .setUserDismiss(userDismiss.toString())
                                    .build()
                            }
                        }
                    } catch (throwable: Throwable) {
                        // Fatal errors and cancellation escape through await; other failures
                        // become a Left.
                        throwable.nonFatalOrThrow()
                        raise(throwable.fromThrowable())
                    }
                }
            }
        }.await()
    }
}
