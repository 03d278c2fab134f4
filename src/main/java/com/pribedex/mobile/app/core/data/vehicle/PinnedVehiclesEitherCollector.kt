/*
 * Routes one database read result into the pinned-vehicle stream. A successful list of stored
 * vehicles goes to emitPinnedVehicles along with the shared strategy holder, while an error is
 * forwarded unchanged.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<Vehicle>>>.collectPinnedVehicles(
    either: Either<VehicleRepositoryError, List<DBVehicle>>,
    strategyRef: Ref.ObjectRef<Repository.FetchStrategy>,
) {
    // On Left, strategyRef is not touched and keeps whatever value the caller gave it.
    when (either) {
        is Either.Right -> emitAll(flow { emitPinnedVehicles(either.value, strategyRef) })
        is Either.Left -> emitLeft(either.value)
    }
}
