/*
 * Keeps the user's session in three DataStores (session data, TSP session data, B2C user data) and
 * exposes them as one combined stream of Either results. Every write runs on the injected
 * dispatcher inside the shared transaction lock. The read stream waits for that lock to be free
 * before emitting, and the debounce then drops all but the last value of a burst. As a result, the
 * several store updates a single write makes usually reach observers as one settled session.
 * Clearing or starting a session first calls loginApplication.clearSession and then resets the
 * stores.
 */
package com.pribedex.mobile.app.core.data.session.local.datasource

import androidx.datastore.core.DataStore
import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.datasource.DataSource
import com.pribedex.mobile.app.core.data.common.datasource.MutexTransactionLock
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.data.session.local.ProtoToken
import com.pribedex.mobile.app.core.data.session.local.ProtoB2CUserData
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.models.SessionError.SessionCommonError
import com.pribedex.mobile.app.core.domain.session.models.SessionError.SessionMSLoginError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlin.time.Duration.Companion.milliseconds
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher

/**
 * Catching Throwable is deliberate: each catch calls nonFatalOrThrow first, so fatal errors and
 * coroutine cancellation are rethrown and only ordinary failures become a Left.
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
class DefaultSessionLocalDataSource @Inject constructor(
    private val sessionDataDataStore: DataStore<ProtoSessionData>,
    private val tspSessionDataDataStore: DataStore<ProtoTspSessionData>,
    private val b2cUserDataDataStore: DataStore<ProtoB2CUserData>,
    private val loginApplication: LoginApplication,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
    lock: MutexTransactionLock,
) : DataSource(lock, dispatcher), SessionLocalDataSource {
    /**
     * combine emits nothing until all three stores have produced a first value. After that, any
     * store change recombines with the latest values of the other two.
     */
    override val session: Flow<Either<SessionError, LocalSession>> =
        combine(
            sessionDataDataStore.data,
            tspSessionDataDataStore.data,
            b2cUserDataDataStore.data,
        ) { sessionData, tspSessionData, b2cUserData ->
            either<SessionError, LocalSession> {
                // The either block never raises here, so a Left only reaches collectors through
                // the catch operator below. That catch also ends the stream after emitting the
                // error.
                LocalSession(
                    sessionData = sessionData,
                    tspSessionData = tspSessionData,
                    b2cUserData = b2cUserData,
                )
            }
        }
            .catch { emitLeft(SessionCommonError(fromThrowable(it))) }
            .flowOn(dispatcher)
            // Holds each value back until no transaction is running
            .transform { value ->
                transactionLock.isLocked.first { inTransaction -> !inTransaction }
                // first returns immediately when the lock is already free. Otherwise it suspends
                // this value until the running transaction releases the lock, so combinations from
                // partly finished writes are emitted late enough for the debounce to drop them.
                emit(value)
            }
            .distinctUntilChanged()
            .debounce(if (isTestDispatcher) 0.milliseconds else 300.milliseconds)

    /**
     * Replaces only the token with its default instance and keeps every other field of the session
     * data.
     */
    override suspend fun clearToken(): Either<SessionCommonError, Unit> =
        withContext(dispatcher) {
            transactionLock.lock {
                either {
                    try {
                        sessionDataDataStore.updateData { sessionData ->
                            sessionData.toBuilder()
                                .setToken(ProtoToken.getDefaultInstance())
                                .build()
                        }
                    } catch (throwable: Throwable) {
                        // A non-fatal failure, such as a DataStore write error, is converted into
                        // a SessionCommonError Left instead of propagating.
                        throwable.nonFatalOrThrow()
                        raise(SessionCommonError(fromThrowable(throwable)))
                    }
                }
            }
        }

    override suspend fun clearSession(): Either<SessionError, Unit> =
        withContext(dispatcher) {
            transactionLock.lock {
                either {
                    try {
                        // The also block runs whether clearSession returned Left or Right, so the
                        // stores are reset in both cases. Only afterwards does bind turn a login
                        // failure into a SessionMSLoginError result.
                        loginApplication.clearSession()
                            .mapLeft { error -> SessionMSLoginError(error) }
                            .also {
                                // The three updates are separate writes, not one atomic step: if a
                                // later one throws, the earlier stores stay reset and the caller
                                // gets a SessionCommonError.
                                sessionDataDataStore.updateData { ProtoSessionData.getDefaultInstance() }
                                tspSessionDataDataStore.updateData { ProtoTspSessionData.getDefaultInstance() }
                                b2cUserDataDataStore.updateData { ProtoB2CUserData.getDefaultInstance() }
                            }
                            .bind()
                    } catch (throwable: Throwable) {
                        throwable.nonFatalOrThrow()
                        raise(SessionCommonError(fromThrowable(throwable)))
                    }
                }
            }
        }

    /**
     * Overwrites all three stores with the given values in this order. A failure partway through
     * leaves the earlier stores already written.
     */
    override suspend fun saveSession(localSession: LocalSession): Either<SessionError, Unit> =
        withContext(dispatcher) {
            transactionLock.lock {
                either {
                    try {
                        sessionDataDataStore.updateData { localSession.sessionData }
                        tspSessionDataDataStore.updateData { localSession.tspSessionData }
                        b2cUserDataDataStore.updateData { localSession.b2cUserData }
                    } catch (throwable: Throwable) {
                        throwable.nonFatalOrThrow()
                        raise(SessionCommonError(fromThrowable(throwable)))
                    }
                }
            }
        }

    /**
     * Follows the same steps as clearSession, except that the TSP store receives the supplied data
     * instead of its default instance.
     */
    override suspend fun startNewSession(tspSessionData: ProtoTspSessionData): Either<SessionError, Unit> =
        withContext(dispatcher) {
            transactionLock.lock {
                either {
                    try {
                        loginApplication.clearSession()
                            .mapLeft { error -> SessionMSLoginError(error) }
                            .also {
                                sessionDataDataStore.updateData { ProtoSessionData.getDefaultInstance() }
                                tspSessionDataDataStore.updateData { tspSessionData }
                                b2cUserDataDataStore.updateData { ProtoB2CUserData.getDefaultInstance() }
                            }
                            .bind()
                    } catch (throwable: Throwable) {
                        // This catch also covers exceptions thrown by
                        // loginApplication.clearSession itself, which then skip the store resets
                        // entirely.
                        throwable.nonFatalOrThrow()
                        raise(SessionCommonError(fromThrowable(throwable)))
                    }
                }
            }
        }
}
