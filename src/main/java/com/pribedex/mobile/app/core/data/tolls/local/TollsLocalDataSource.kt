/*
 * Reads every pending GPS trace row through the DAO and maps each one, field by field and
 * positionally, to a domain GpsTraceLocation. The dao property is public, so callers can also
 * reach it directly.
 */
package com.pribedex.mobile.app.core.data.tolls.local

import javax.inject.Inject
import com.pribedex.mobile.app.core.domain.tolls.models.GpsTraceLocation

class TollsLocalDataSource @Inject constructor(
    val dao: PendingGpsTraceLocationDao,
) {
    suspend fun getAll(): List<GpsTraceLocation> = dao.getAll().map {
        GpsTraceLocation(
            it.id,
            it.latitude,
            it.longitude,
            it.timestamp,
            it.timezone,
            it.speed,
            it.direction,
            it.locationAccuracy,
            it.deviceId,
        )
    }
}
