package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData
import com.talnemex.vehicledatasdk.vehicle.data.EngineParameter
import com.talnemex.vehicledatasdk.vehicle.data.EngineParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * A convenient API wrapping an EEDS (Engine Event Data Service) client for connecting to the engine
 * data service.
 *
 * Every flow emits [Result] values: failures of the underlying connection are passed on as
 * [Result.failure], engine values as [Result.success].
 *
 * @constructor
 *
 * @param externalScope Scope in which the underlying connection runs
 * @param forceVehicleSdk Passed on when choosing between the Vehicle SDK and PS Core as data source
 */
class EngineDataSubscriptionClient @JvmOverloads constructor(
  private val externalScope: CoroutineScope,
  context: Context,
  private val forceVehicleSdk: Boolean? = null,
) {
  /**
   * Lazy, so the data source is chosen on first use of any flow rather than when the client is
   * built.
   */
  private val connection: Connection by lazy {
    if (shouldUseVehicleSdk(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.vehicle.application.service.remote.EngineDataService",
        forceVehicleSdk
      )
    ) {
      Timber.d("ConnectionManager is data source")
      VehicleDataEEDSConnection(externalScope, context)
    } else {
      Timber.d("PSCore is data source")
      PsCoreEEDSConnection(externalScope, context)
    }
  }
  /**
   * Lazy as well, so the connection is only opened once some flow is built.
   */
  private val engineDataFlow: SharedFlow<Result<EngineEventData>> by lazy {
    connection.engineDataFlow
  }

  /**
   * Maps the engine data to the parameter picked by [transform], skipping events without it,
   * and drops values whose update time is older than the last emitted one.
   */
  private fun onlyNewerEngineParameterValues(
    transform: (engineEventData: EngineEventData) -> EngineParameter?,
  ): Flow<Result<Double>> = flow {
    // Every collector runs its own collection, so the newest-time filter keeps separate state per
    // collector.
    engineDataFlow.collect { result ->
      result.exceptionOrNull()?.let { emit(Result.failure(it)) } ?: run {
        // Events without the chosen parameter emit nothing, so such a flow can stay silent while
        // others emit.
        transform(result.getOrThrow())?.let { emit(Result.success(it)) }
      }
    }
  }
    .distinctUntilChanged { old, new ->
      val oldParam = old.getOrNull()
      val newParam = new.getOrNull()
      // The last emitted value is kept while newer ones are dropped, so 100, 90, 95 emits only
      // 100. Equal times pass, and failures always pass because they carry no parameter.
      oldParam != null && newParam != null && newParam.updatedAt < oldParam.updatedAt
    }
    .map { it.fold(onSuccess = { p -> Result.success(p.parameterValue) }, onFailure = { e -> Result.failure(e) }) }

  fun acceleratorPosition() = onlyNewerEngineParameterValues { it.engineParameters?.acceleratorPosition }

  fun actualEnginePercentTorque() = onlyNewerEngineParameterValues { it.engineParameters?.actualEnginePercentTorque }

  fun brakeSwitch() = onlyNewerEngineParameterValues { it.engineParameters?.brakeSwitch }
  fun cruiseControlActive() = onlyNewerEngineParameterValues { it.engineParameters?.cruiseControlActive }
  fun cruiseControlSetSpeed() = onlyNewerEngineParameterValues { it.engineParameters?.cruiseControlSetSpeed }
  fun cruiseControlStates() = onlyNewerEngineParameterValues { it.engineParameters?.cruiseControlStates }

  /**
   * Provides the engine data with error-handling capabilities.
   *
   * The latest engine data is wrapped in a [Result]:
   * - Success: Use `getOrNull()` to safely retrieve the data
   * - Failure: Call `exceptionOrNull()` to examine the error details
   */
  fun engineData(): Flow<Result<EngineEventData>> = engineDataFlow

  /**
   * Provides the engine parameters with error-handling capabilities; events without
   * parameters are skipped.
   *
   * The latest engine parameters are wrapped in a [Result]:
   * - Success: Use `getOrNull()` to safely retrieve the data
   * - Failure: Call `exceptionOrNull()` to examine the error details
   */
  fun engineParams(): Flow<Result<EngineParams>> = flow {
    engineDataFlow.collect { result ->
      result.exceptionOrNull()?.let { emit(Result.failure(it)) } ?: run {
        // Events with null parameters are skipped rather than sent as failures.
        result.getOrThrow().engineParameters?.let { emit(Result.success(it)) }
      }
    }
  }
  fun engineReferenceTorque() = onlyNewerEngineParameterValues { it.engineParameters?.engineReferenceTorque }
  fun fuelLevel() = onlyNewerEngineParameterValues { it.engineParameters?.fuelLevel }

  fun fuelRate() = onlyNewerEngineParameterValues { it.engineParameters?.fuelRate }
  /**
   * A throwing read becomes a failure instead of ending the flow. Repeats of the same value emit
   * only once.
   */
  fun ignition(): Flow<Result<Boolean>> = engineDataFlow.map { result ->
    result.fold(onSuccess = { Result.runCatching { it.ignition } }, onFailure = { Result.failure(it) })
  }.distinctUntilChanged()

  fun odometer() = onlyNewerEngineParameterValues { it.engineParameters?.odometer }

  fun ptoGovernorState() = onlyNewerEngineParameterValues { it.engineParameters?.ptoGovernorState }
  fun rpm() = onlyNewerEngineParameterValues { it.engineParameters?.rpm }

  fun speed() = onlyNewerEngineParameterValues { it.engineParameters?.speed }
  fun totalFuelUsed() = onlyNewerEngineParameterValues { it.engineParameters?.totalFuelUsed }
  /**
   * Same handling as ignition: a throwing read becomes a failure, and repeats of the same value
   * emit once.
   */
  fun wheelsInMotion(): Flow<Result<Boolean>> = engineDataFlow.map { result ->
    result.fold(onSuccess = { Result.runCatching { it.wheelsInMotion } }, onFailure = { Result.failure(it) })
  }.distinctUntilChanged()

  /**
   * Defines a contract for engine data communication channels.
   *
   * This interface abstracts the underlying connection mechanism to engine data service,
   * allowing different implementations while providing consistent access to engine data
   *
   * @property engineDataFlow A shared flow that emits [Result] containing [EngineEventData]
   */
  internal interface Connection {
    val engineDataFlow: SharedFlow<Result<EngineEventData>>
  }

  companion object {
    const val VERSION = 1
  }
}
