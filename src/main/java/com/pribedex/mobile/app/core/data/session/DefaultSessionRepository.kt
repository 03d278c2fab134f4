/*
 * Implements the session repository over a local session store and a remote session source.
 * Suspend operations switch to the injected dispatcher through withContext. Clearing calls the
 * local store directly. Starting, saving a login result and restarting pass this repository to
 * block functions run by crud helpers. observeSession streams stored sessions, refreshes each one
 * remotely and writes the result back into the store, whose next emission delivers it.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.session.local.datasource.DefaultSessionLocalDataSource
import com.pribedex.mobile.app.core.data.session.mappers.toLocalSession
import com.pribedex.mobile.app.core.data.session.mappers.toSession
import com.pribedex.mobile.app.core.data.session.remote.datasource.SessionRemoteDataSource
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

@Singleton
class DefaultSessionRepository @Inject constructor(
  internal val localDataSource: DefaultSessionLocalDataSource,
  internal val remoteDataSource: SessionRemoteDataSource,
  @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
  @ApplicationScope private val appScope: CoroutineScope,
) : Repository(scheduler, appScope), SessionRepository {
  override suspend fun clearSession(): Either<SessionError, Unit> =
    withContext(scheduler) {
      either {
        // Either.catch only turns thrown exceptions into a Left. A Left returned by clearSession
        // is raised by the inner bind and ends the either block as is, not wrapped.
        Either.catch {
          localDataSource.clearSession().bind()
        }.mapLeft {
          // raise short-circuits inside mapLeft, so the trailing bind only ever sees a Right.
          raise(SessionError.SessionCommonError(CommonError.UnknownError(cause = it)))
        }.bind()
      }
    }

  override suspend fun startNewSession(
    sessionId: String,
    tspProviders: TSPProviders,
    clientId: String,
  ): Either<SessionError, Unit> =
    withContext(scheduler) {
      // Passing this repository lets the block reach both data sources.
      startNewSessionCrud { startNewSessionBlock(this@DefaultSessionRepository, sessionId, tspProviders, clientId) }
    }

  /**
   * A stored session whose token has not expired is emitted at once and refreshed remotely in the
   * background; otherwise nothing is emitted until the remote side answers. Every remote session
   * is stored, and the store's next emission carries it to collectors.
   */
  override fun observeSession(): Flow<Either<SessionError, Session>> =
    localDataSource.session.transformLatest { local ->
      local.fold({ emit(it.left()) }) { session ->
        val token = session.sessionData.token
        // Expiration is compared in epoch milliseconds. For example, a token expiring 1000 ms
        // before now is not emitted, so collectors wait for the remote answer.
        if (token.accessToken.isNotBlank() && token.expiration >= System.currentTimeMillis()) {
          emit(session.toSession().right())
        }
        // Inside transformLatest, a new store emission (such as the one a save below produces)
        // cancels this collection and restarts it with the new session.
        remoteDataSource.getSession(session).collect { remote ->
          remote.flatMap { localDataSource.saveSession(it.toLocalSession()) }.onLeft { emit(it.left()) }
        }
      }
    }.catch {
      // Any exception from the store, remote source or mappers becomes one Left, after which the
      // flow completes.
      emit(Either.Left(SessionError.SessionCommonError(CommonError.UnknownError(cause = it))))
    }

  override suspend fun saveLoginSuccess(success: MSLoginResult.MSLoginSuccess) = withContext(scheduler) {
    saveLoginSuccessCrud { saveLoginSuccessBlock(this@DefaultSessionRepository, success) }
  }

  override suspend fun restartSession() = withContext(scheduler) {
    // The empty map lambda keeps any error and replaces the success value with Unit.
    runSessionCrud { restartSessionBlock(this@DefaultSessionRepository) }.map { }
  }

}
