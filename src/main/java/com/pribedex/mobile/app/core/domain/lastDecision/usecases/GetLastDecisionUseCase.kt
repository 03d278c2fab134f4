/*
 * Turns the repository's observed last decision for a vehicle into a stream of plain LastDecision
 * values and hides errors from collectors.
 */
package com.pribedex.mobile.app.core.domain.lastDecision.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.data.lastDecision.DefaultLastDecisionRepository
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class GetLastDecisionUseCase @Inject constructor(
    val repository: DefaultLastDecisionRepository
) {
    // Falls back to an empty decision when none is stored or loading fails
    fun fetchLastDecision(vehicleId: String): Flow<LastDecision> =
        repository.observeLastDecision(vehicleId).map {
            // Errors are dropped, so collectors cannot tell a failed load from a vehicle with no
            // decision; both cases emit LastDecision() with decisionId -1.
            when (it) {
                is Either.Right -> {
                    it.value ?: LastDecision()
                }
                is Either.Left -> {
                    LastDecision()
                }
            }
        }
}
