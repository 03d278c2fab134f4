/*
 * Maps every VehicleId to ReadableFileRef.None, so it can fill a (VehicleId) -> ReadableFileRef
 * parameter when no file should be shown.
 */
package com.pribedex.mobile.app.feature.vehicle

import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId

// Lambda shim that always returns ReadableFileRef.None
internal object NoFileRefProvider : (VehicleId) -> ReadableFileRef.None {
    override fun invoke(it: VehicleId): ReadableFileRef.None {
        return ReadableFileRef.None
    }
}
