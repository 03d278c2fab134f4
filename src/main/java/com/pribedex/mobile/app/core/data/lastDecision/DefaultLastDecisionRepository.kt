package com.pribedex.mobile.app.core.data.lastDecision

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.lastDecision.local.LastDecisionDao
import com.pribedex.mobile.app.core.data.lastDecision.mappers.toLastDecision
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Last bypass decision per vehicle, as the bypass socket stored it through [lastDecisionDao].
 */
class DefaultLastDecisionRepository @Inject constructor(
    val lastDecisionDao: LastDecisionDao,
) {
    /**
     * Emits null while no decision is stored for [vehicleId]; a database failure ends the flow
     * with a Left.
     */
    fun observeLastDecision(vehicleId: String): Flow<Either<CommonError, LastDecision?>> =
        lastDecisionDao.observeByVehicleId(vehicleId)
            .map<_, Either<CommonError, LastDecision?>> { it?.toLastDecision().right() }
            .catch { emit(it.fromThrowable().left()) }

    suspend fun clearLocalData() = lastDecisionDao.deleteAll()
}
