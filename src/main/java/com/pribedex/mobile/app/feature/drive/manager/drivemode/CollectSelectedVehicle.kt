package com.pribedex.mobile.app.feature.drive.manager.drivemode

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.time.Duration

/**
 * Forwards every value from the selected-vehicle use case, errors included, for the vehicle refresh
 * interval given. It suspends until that flow completes.
 */
internal suspend fun FlowCollector<Either<VehiclesUseCaseErrors, Vehicle>>.collectSelectedVehicle(duration: Duration,
                                                                                                  manager: DriveModeManager
) {
    emitAll(
        manager.getSelectedVehicleUseCase
            .createSelectedVehicleFlow()
    )
}
