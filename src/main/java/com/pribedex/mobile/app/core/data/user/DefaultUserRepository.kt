/*
 * Keeps a user record in a DataStore in step with the remote profile service and exposes it as a
 * flow of results. currentUser watches the store and emits each distinct stored user as a domain
 * user. It also fetches the profile from the service, and that fetch writes back into the store,
 * which makes the flow emit again. The write methods run in the application scope on the scheduler
 * and turn thrown exceptions into CommonError values. Of these, only device registration and EULA
 * acceptance log failures to analytics.
 */
package com.pribedex.mobile.app.core.data.user

import androidx.datastore.core.DataStore
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.user.mappers.toUser
import com.pribedex.mobile.app.core.data.user.analytics.UserAnalyticsErrors
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.data.user.mappers.toApiDeviceInfo
import com.pribedex.mobile.app.core.data.user.mappers.toProtoRole
import com.pribedex.mobile.app.core.data.user.remote.APIUserService
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIUserWithProfileInfo
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import com.pribedex.mobile.app.core.domain.user.UserRepository
import com.pribedex.mobile.app.libs.utility.eitherFlow
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

class DefaultUserRepository @Inject constructor(
    internal val apiService: APIUserService,
    internal val localDataStore: DataStore<ProtoUser>,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) internal val ioDispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope
) : Repository(scheduler, appScope), UserRepository {

    // Emits the cached user and refreshes it from the remote source, storing the result locally.
    val currentUser = run {
        // This is captured once for the flow, so every collector shares it. A non-null value means
        // a fetch is running or has succeeded, and later store emissions then skip the network.
        var lastFetched: Instant? = null
        eitherFlow<CommonError, ProtoUser> {
            emitAllRight(localDataStore.data.distinctUntilChanged())
        }
            .transformLatest { cached ->
                // The empty default user is not mapped: the fetch below brings the real one.
                if (cached.getOrNull() != ProtoUser.getDefaultInstance()) emit(cached.map { it.toUser() })
                // The fetch runs on the first emission only. Because the store write below
                // triggers a new emission, this check stops that emission from starting another
                // fetch.
                if (lastFetched == null) {
                    lastFetched = Instant.now()
                    var fetched = false
                    try {
                        apiService.fetchProfile().fold(
                            { emit(it.fromCallError().left()) },
                            { remoteUser ->
                                fetched = true
                                // The store's data flow then emits the converted user, which
                                // re-enters transformLatest and reaches collectors through the
                                // mapped emit.
                                localDataStore.updateData { remoteUser.toProtoUser() }
                            },
                        )
                    } finally {
                        // A fetch that returned an error, threw, or was cancelled by
                        // transformLatest resets the marker. For example, if the first fetch
                        // fails, lastFetched returns to null and the next store change fetches
                        // again.
                        if (!fetched) lastFetched = null
                    }
                }
            }
            .catch { e -> emit(e.fromThrowable().left()) }
            .distinctUntilChanged()
            .flowOn(scheduler)
            .cancellable()
            .conflate()
    }

    // Runs in the application scope so the write is not aborted when the caller is cancelled.
    suspend fun clearUser(): Either<CommonError, Unit> = appScope.async(scheduler) {
        withContext(scheduler) {
            either<CommonError, Unit> {
                catch({
                    // currentUser does not map the default instance, so collectors get no user
                    // from this write. Because lastFetched stays set, the write also starts no new
                    // fetch.
                    localDataStore.updateData {
                        ProtoUser.getDefaultInstance()
                    }
                }) { raise(it.fromThrowable()) }
            }
        }
    }.await()

    suspend fun recordDeviceInfoToCAP(
        info: DeviceInfo
    ): Either<CommonError, Unit> {
        val result = appScope.async(scheduler) {
            withContext(scheduler) {
                either<CommonError, Unit> {
                    catch({
                        // bind ends the either block early with the mapped call error. catch turns
                        // any thrown exception into a raised CommonError instead.
                        apiService.registerDevice(info.toApiDeviceInfo()).mapLeft { it.fromCallError() }.bind()
                    }) { raise(it.fromThrowable()) }
                }
            }
        }.await()

        // Only failures are logged, and the result goes back to the caller unchanged.
        result.onLeft {
            analyticsHelper.logError(UserAnalyticsErrors.RecordDeviceInfoToCapError, it)
        }
        return result
    }

    suspend fun saveEulaAcceptance(
        eulaVersion: String,
        uuid: UUID
    ): Either<CommonError, Unit> {
        val result = appScope.async(scheduler) {
            withContext(scheduler) {
                either<CommonError, Unit> {
                    catch({
                        // The block is invoked with the current Raise scope, so whatever it raises
                        // becomes the Left result of this method.
                        SaveEulaAcceptanceBlock(this@DefaultUserRepository, uuid, eulaVersion)(this)
                    }) { raise(it.fromThrowable()) }
                }
            }
        }.await()

        result.onLeft {
            analyticsHelper.logError(UserAnalyticsErrors.EulaDataPostError, it)
        }
        return result
    }
}

internal fun APIUserWithProfileInfo.toProtoUser(): ProtoUser {
    val builder = ProtoUser.newBuilder()
    builder.id = this.id.toString()
    // Null optional fields become empty strings, because protobuf builder setters reject null.
    builder.firstName = this.firstName ?: ""
    builder.lastName = this.lastName ?: ""
    builder.email = this.email ?: ""
    builder.phoneNumber = this.phoneNumber ?: ""
    builder.invited = this.isInvited
    builder.eulaRequired = this.isEulaRequired
    builder.role = roleType.toProtoRole()
    // The accounts are stored as map keys, each with the value true, so duplicate accounts
    // collapse into one entry.
    builder.putAllAccounts(this.accounts.associateWith { true })
    // The stamp is the time of conversion, so two conversions of the same profile differ in this
    // field.
    builder.lastUpdated = Instant.now().toEpochMilli()
    return builder.build()
}
