package com.pribedex.mobile.app.core.domain.session.usecases

import com.pribedex.mobile.app.core.domain.session.SessionRepository
import javax.inject.Inject

/**
 * Exposes the repository directly; invoking it streams the current session.
 */
class GetCurrentSessionUseCase @Inject constructor(
    val sessionRepository: SessionRepository
) {
    operator fun invoke() = sessionRepository.observeSession()
}
