/*
 * Posts a heartbeat for the given vin and suspends until it yields either a CommonError or a
 * TspHeartbeatInfo.
 */
package com.pribedex.mobile.app.core.domain.heartbeat

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.heartbeat.model.TspHeartbeatInfo

interface TspHeartbeatRepository {
    suspend fun postTspHeartbeat(vin: String): Either<CommonError, TspHeartbeatInfo>
}
