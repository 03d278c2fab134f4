package com.pribedex.mobile.app.core.domain.session.usecases

import com.pribedex.mobile.app.core.domain.session.SessionRepository

/**
 * The repository is public because StartSessionFromActivityUseCase calls clearSession through this
 * property.
 */
class ClearSessionUseCase(
    val sessionRepository: SessionRepository
)
