/*
 * Runs a caller-supplied handler for a failed vehicle lookup and forwards whatever it emits to the
 * current collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The handler runs inside a fresh flow builder with the caught cause; crossinline is required
 * because block is called within that lambda.
 */
internal suspend inline fun FlowCollector<Either<VehicleRepositoryError, Vehicle>>.handleGetVehicleError(cause: Throwable, crossinline block: suspend FlowCollector<Either<VehicleRepositoryError, Vehicle>>.(Throwable) -> Unit): Unit =
    emitAll(flow { block(cause) })
