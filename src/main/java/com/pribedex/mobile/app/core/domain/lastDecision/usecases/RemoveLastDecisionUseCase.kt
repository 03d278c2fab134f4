/*
 * Calling the instance like a function suspends while the repository clears its local
 * last-decision data.
 */
package com.pribedex.mobile.app.core.domain.lastDecision.usecases

import com.pribedex.mobile.app.core.data.lastDecision.DefaultLastDecisionRepository
import javax.inject.Inject

class RemoveLastDecisionUseCase @Inject constructor(
    private val repository: DefaultLastDecisionRepository
) {
    suspend operator fun invoke() = repository.clearLocalData()
}
