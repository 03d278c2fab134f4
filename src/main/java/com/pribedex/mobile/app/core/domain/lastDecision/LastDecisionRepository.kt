/*
 * Defines access to a vehicle's last decision: reads arrive as a Flow of Either results that can
 * keep emitting, while updating and clearing local data are one-shot suspending calls.
 */
package com.pribedex.mobile.app.core.domain.lastDecision

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import kotlinx.coroutines.flow.Flow

/**
 * The use cases take DefaultLastDecisionRepository directly.
 */
interface LastDecisionRepository {
    fun getLastDecision(vehicleId: String): Flow<Either<CommonError, LastDecision>>

    suspend fun updateLastDecision(vehicleId: String): Either<CommonError, Unit>

    suspend fun clearLocalData()
}
