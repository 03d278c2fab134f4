/*
 * Gives callers one Methods API for engine state and event data, whichever of two remote services
 * backs it. The constructor builds a CoreService for the current package and one for the legacy
 * package. It hands both to legacySupportedRemoteServiceConnection, along with a lambda that calls
 * shouldUseVehicleSdk and factories for DefaultMethods and LegacyMethods, and that connection
 * supplies the Connection implementation by delegation. Each Methods implementation takes the
 * binding as a Result and maps every call through mapCatching. A failed binding, or an exception
 * thrown by the remote call, therefore comes back as a failed Result instead of being thrown.
 * LegacyMethods converts legacy data with toVehicleSdk before returning it.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.vehicledatasdk.data.ConnectionState
import com.talnemex.vehicledatasdk.data.VehicleInfo
import com.talnemex.vehicledatasdk.data.toVehicleInfo
import com.talnemex.vehicledatasdk.util.legacySupportedRemoteServiceConnection
import com.talnemex.vehicledatasdk.util.toVehicleSdk
import com.talnemex.vehicledatasdk.vehicle.IEngineData
import com.talnemex.vehicledatasdk.vehicle.callback.IEngineEventDataProtobufParcelCallback
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel
import com.talnemex.pscoresdk.vehicle.IEngineData as LegacyIEngineData
import com.talnemex.pscoresdk.vehicle.callback.IEngineEventDataProtobufParcelCallback as LegacyEngineEventDataProtobufParcelCallback
import com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel as LegacyEngineEventDataProtobufParcel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Accesses engine data published by the remote engine data service, using the legacy
 * service interface when [shouldUseVehicleSdk] selects it.
 */
class EngineDataClient @JvmOverloads constructor(
  context: Context,
  service: CoreService<IEngineData> = CoreService(
    context,
    "com.talnemex.connection",
    "com.talnemex.connection.vehicle.application.service.remote.EngineDataService",
  ) {
    /**
     * Stub.asInterface turns the bound IBinder into an IEngineData, a proxy object when the
     * service runs in another process.
     */
    IEngineData.Stub.asInterface(it)
  },
  legacyService: CoreService<LegacyIEngineData> = CoreService(
    context,
    "com.talnemex.pscore",
    "com.talnemex.pscore.service.vehicle.remote.EngineDataService",
  ) {
    // Same conversion for the legacy interface, through its own Stub class.
    LegacyIEngineData.Stub.asInterface(it)
  },
  /** If null, [shouldUseVehicleSdk] decides which service interface is used */
  forceVehicleSdk: Boolean? = null,
) : Connection<EngineDataClient.Methods> by legacySupportedRemoteServiceConnection(
  {
    // The package and class names are written out here rather than taken from the service
    // argument, and forceVehicleSdk is passed through unchanged.
    shouldUseVehicleSdk(
      context,
      "com.talnemex.connection",
      "com.talnemex.connection.vehicle.application.service.remote.EngineDataService",
      forceVehicleSdk,
    )
  },
  service,
  legacyService,
  {
    // Both factories receive the binding as a Result, so a Methods object exists even when binding
    // failed, and each call then returns that failure.
    DefaultMethods(it)
  },
  {
    LegacyMethods(it)
  },
) {
  // Every call returns a Result rather than throwing, so callers must check for failure before
  // using the value.
  interface Methods : AidlMethods {
    override fun getRemoteServiceApiVersion(): Result<Int>

    fun getEngineConnectionState(): Result<ConnectionState>

    fun getEngineEventData(): Result<EngineEventData?>

    /**
     * A null list means the service returned none; null entries inside the list are kept in place.
     */
    fun getEngineEventDataFrom(timestamp: Long): Result<List<EngineEventData?>?>

    /**
     * Asks the service for the engine data at [timestamp] and suspends until its callback answers.
     */
    suspend fun getEngineEventDataByTime(timestamp: Long): Result<EngineEventData?>

    /**
     * False both when ignition is off and when the service has no current event data.
     */
    fun getIgnitionState(): Result<Boolean>

    fun getWheelsInMotionState(): Result<Boolean>

    fun getVehicleInfo(): Result<VehicleInfo?>
  }

  /** Methods backed by the current service interface; a failed binding is passed through. */
  class DefaultMethods(private val serviceInterface: Result<IEngineData>) : Methods {
    override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching {
      it.serviceApiVersion
    }

    override fun getEngineConnectionState(): Result<ConnectionState> = serviceInterface.mapCatching {
      ConnectionState.fromCode(it.engineConnectionState)
    }

    override fun getEngineEventData(): Result<EngineEventData?> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData
    }

    override fun getEngineEventDataFrom(timestamp: Long): Result<List<EngineEventData?>?> =
      serviceInterface.mapCatching { engineData ->
        engineData.getEngineEventDataFrom(timestamp)?.map {
          // Unwraps each parcel in order, so the list length and the positions of null entries are
          // kept.
          it?.engineEventData
        }
      }

    /**
     * resume with an onCancellation handler needs this opt-in. mapCatching is inline, so its block
     * may suspend. If the service never calls onDone, the caller stays suspended until its
     * coroutine is cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun getEngineEventDataByTime(timestamp: Long): Result<EngineEventData?> =
      serviceInterface.mapCatching { engineData ->
        suspendCancellableCoroutine<EngineEventData?> { continuation ->
          engineData.getEngineEventDataByTime(
            timestamp,
            object : IEngineEventDataProtobufParcelCallback.Stub() {
              override fun onDone(data: EngineEventDataProtobufParcel?) {
                // If the coroutine was cancelled before the callback arrives, the value is dropped
                // and only the log line runs.
                continuation.resume(data?.engineEventData) { _: Throwable ->
                  Timber.d("getEngineEventDataByTime cancelled before able to return")
                }
              }
            },
          )
        }
      }

    /**
     * Reads the service's latest event data, not data for a given time; a null at any level yields
     * false.
     */
    override fun getIgnitionState(): Result<Boolean> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.ignition ?: false
    }

    override fun getWheelsInMotionState(): Result<Boolean> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.wheelsInMotion ?: false
    }

    /**
     * Null when no event data is available; otherwise toVehicleInfo derives it from the current
     * event.
     */
    override fun getVehicleInfo(): Result<VehicleInfo?> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.toVehicleInfo()
    }
  }

  /** Methods backed by the legacy service interface, converting its data; a failed binding is passed through. */
  class LegacyMethods(private val serviceInterface: Result<LegacyIEngineData>) : Methods {
    override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching {
      it.serviceApiVersion
    }

    override fun getEngineConnectionState(): Result<ConnectionState> = serviceInterface.mapCatching {
      ConnectionState.fromCode(it.engineConnectionState)
    }

    /**
     * Legacy data is converted with toVehicleSdk, so callers get the same EngineEventData type
     * from both classes.
     */
    override fun getEngineEventData(): Result<EngineEventData?> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.toVehicleSdk()
    }

    override fun getEngineEventDataFrom(timestamp: Long): Result<List<EngineEventData?>?> =
      serviceInterface.mapCatching { engineData ->
        engineData.getEngineEventDataFrom(timestamp)?.map {
          it?.engineEventData?.toVehicleSdk()
        }
      }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun getEngineEventDataByTime(timestamp: Long): Result<EngineEventData?> =
      serviceInterface.mapCatching { engineData ->
        suspendCancellableCoroutine<EngineEventData?> { continuation ->
          engineData.getEngineEventDataByTime(
            timestamp,
            object : LegacyEngineEventDataProtobufParcelCallback.Stub() {
              override fun onDone(data: LegacyEngineEventDataProtobufParcel?) {
                // Conversion happens before resume, so the suspended caller receives the current
                // EngineEventData type.
                continuation.resume(data?.engineEventData?.toVehicleSdk()) { _: Throwable ->
                  Timber.d("getEngineEventDataByTime cancelled before able to return")
                }
              }
            },
          )
        }
      }

    /**
     * Reads ignition straight from the legacy data without conversion; missing data gives false.
     */
    override fun getIgnitionState(): Result<Boolean> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.ignition ?: false
    }

    override fun getWheelsInMotionState(): Result<Boolean> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.wheelsInMotion ?: false
    }

    /**
     * toVehicleInfo is applied to the converted data, as in DefaultMethods.
     */
    override fun getVehicleInfo(): Result<VehicleInfo?> = serviceInterface.mapCatching {
      it.engineEventData?.engineEventData?.toVehicleSdk()?.toVehicleInfo()
    }
  }

  companion object {
    const val VERSION = 1
  }
}
