/*
 * DataQuality records which device's trace was rejected and how many locations it held, keeping
 * the original CommonError as its cause.
 */
package com.pribedex.mobile.app.core.data.tolls

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed class TollsError(message: String, cause: Throwable?) : Exception(message, cause) {
    data class DataQuality(
        val deviceId: String,
        val totalLocations: Int,
        override val cause: CommonError?
    ) : TollsError(
        message = "deviceId = $deviceId, total locations = $totalLocations",
        cause = cause
    )
}
