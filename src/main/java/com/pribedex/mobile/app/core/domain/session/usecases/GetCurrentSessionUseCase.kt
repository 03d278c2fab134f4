package com.pribedex.mobile.app.core.domain.session.usecases

import com.pribedex.mobile.app.core.domain.session.SessionRepository

/**
 * Exposes the repository directly and adds no behaviour of its own.
 */
class GetCurrentSessionUseCase(
    val sessionRepository: SessionRepository
)
