/*
 * Posts a heartbeat for one vehicle through TspApiService and returns either a CommonError or a
 * domain TspHeartbeatInfo. Each failure is logged with the raw call error before conversion, and
 * each success is unwrapped from the response wrapper and copied field by field into the domain
 * model.
 */
package com.pribedex.mobile.app.core.data.heartbeat

import android.util.Log
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.HttpError
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.heartbeat.remote.TspApiService
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.heartbeat.TspHeartbeatRepository
import com.pribedex.mobile.app.core.domain.heartbeat.model.TspHeartbeatInfo
import javax.inject.Inject

class DefaultTspHeartbeatRepository @Inject constructor(
    private val remoteDataSource: TspApiService
) : TspHeartbeatRepository {
    override suspend fun postTspHeartbeat(vin: String) : Either<CommonError, TspHeartbeatInfo> =
        remoteDataSource.postTspHeartbeat(vin).tapLeft {
            // Only HttpError carries a status code and message; any other call error is logged as
            // code -1 with a fixed message, so every failure still produces a log line.
            val (errorCode, errorMessage) = it.run {
                when (this) {
                    is HttpError -> {
                        Pair(code, message)
                    }

                    else -> {
                        Pair(-1, "No internet connection")
                    }
                }
            }

            Log.e(
                "TspHeartbeatRepository",
                "Error: $errorCode, $errorMessage"
            )
        }.map {
            val heartbeatInfo = it.tspHeartbeat
            TspHeartbeatInfo(
                vin = heartbeatInfo.vin,
                tspProvider = heartbeatInfo.tspProvider,
                heartbeatTimestamp = heartbeatInfo.heartbeatTimestamp,
            )
        }.mapLeft {
            fromCallError(it)
        }
}
