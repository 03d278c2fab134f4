package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.session.local.datasource.DefaultSessionLocalDataSource
import com.pribedex.mobile.app.core.data.session.mappers.toLocalSession
import com.pribedex.mobile.app.core.data.session.remote.datasource.SessionRemoteDataSource
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.scheduling.DefaultScheduler
import kotlinx.coroutines.withContext

/**
 * Each write follows the same pattern, so failures from the local source reach callers as
 * SessionError values.
 */
@Singleton
class DefaultSessionRepository @Inject constructor(
  private val localDataSource: DefaultSessionLocalDataSource,
  private val remoteDataSource: SessionRemoteDataSource,
  scheduler: DefaultScheduler,
  private val appScope: CoroutineScope,
) : Repository(scheduler, appScope), SessionRepository {
  override suspend fun clearSession(): Either<SessionError, Unit> =
    withContext(dispatcher) {
      either {
        // A Left from the data source is raised straight out of this either block. Only exceptions
        // thrown by the call reach mapLeft and become UnknownError.
        Either.catch {
          localDataSource.clearSession().bind()
        }.mapLeft {
          // Raising here ends the block, so the bind after mapLeft only ever sees a Right.
          raise(SessionError.SessionCommonError(commonError = CommonError.UnknownError(throwable = it)))
        }.bind()
      }
    }

  override suspend fun startNewSession(
    sessionId: String,
    tspProviders: TSPProviders,
    clientId: String,
  ): Either<SessionError, Unit> =
    withContext(dispatcher) {
      either {
        Either.catch {
          localDataSource.startNewSession(sessionId, tspProviders, clientId).bind()
        }.mapLeft {
          raise(SessionError.SessionCommonError(commonError = CommonError.UnknownError(throwable = it)))
        }.bind()
      }
    }

  /**
   * The locally read session is what the remote source is asked to observe. The second argument to
   * save is ignored, and only the remote value is stored.
   */
  override fun getSession(): Flow<Either<SessionError, Session>> {
    // Observes the local session, follows it on the remote side and stores every remote update locally.
    return get(
      fetchLocal = { localDataSource.getSession().bind() },
      fetch = { remoteDataSource.observeSessions(it) },
      save = { remoteSession, _ -> localDataSource.saveSession(remoteSession.toLocalSession()).bind() },
      onError = {
        emit(Either.Left(SessionError.SessionCommonError(commonError = CommonError.UnknownError(throwable = it))))
      },
    )
  }

  override suspend fun saveLoginSuccess(success: MSLoginResult.MSLoginSuccess) = withContext(dispatcher) {
    either {
      Either.catch {
        localDataSource.saveSession(success.toLocalSession()).bind()
      }.mapLeft {
        raise(SessionError.SessionCommonError(commonError = CommonError.UnknownError(throwable = it)))
      }.bind()
    }
  }

  override suspend fun restartSession() = withContext(dispatcher) {
    either {
      Either.catch {
        localDataSource.restartSession().bind()
      }.mapLeft {
        raise(SessionError.SessionCommonError(commonError = CommonError.UnknownError(throwable = it)))
      }.bind()
    }
  }

}
