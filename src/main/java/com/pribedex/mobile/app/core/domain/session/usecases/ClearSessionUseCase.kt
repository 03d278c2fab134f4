/*
 * Exposes clearing the stored session as a callable suspend use case that delegates to the
 * repository.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import com.pribedex.mobile.app.core.domain.session.SessionRepository
import javax.inject.Inject

class ClearSessionUseCase @Inject constructor(
    val sessionRepository: SessionRepository
) {
    suspend operator fun invoke() = sessionRepository.clearSession()
}
