/*
 * Copies engine event data field by field between two parallel model sets, one from the pscoresdk
 * packages and one under vehicledatasdk. The fromVehicleSdk functions build the pscoresdk form and
 * the toVehicleSdk functions build the vehicledatasdk form. Nested location, params and parameter
 * objects are converted by calling the matching function on each one, and a null nested value
 * stays null through the safe calls. Scalar values pass through unchanged, so both model sets must
 * keep the same field names and types.
 */
package com.talnemex.vehicledatasdk.util

import com.talnemex.pscoresdk.vehicle.data.EngineEventData
import com.talnemex.pscoresdk.vehicle.data.EngineParameter
import com.talnemex.vehicledatasdk.data.engine.event.CriticalEvent
import com.talnemex.vehicledatasdk.vehicle.data.EngineLocation
import com.talnemex.vehicledatasdk.vehicle.data.EngineParams

/**
 * Builds the pscoresdk EngineEventData. The location and engineParameters values go through their
 * own fromVehicleSdk converters, and the queue position is read with
 * getStoreAndForwardQueuePosition() rather than through a property.
 */
internal fun com.talnemex.vehicledatasdk.vehicle.data.EngineEventData.fromVehicleSdk():
  EngineEventData =
  EngineEventData(
    schemaVersion = schemaVersion,
    ignition = ignition,
    jbusConnected = jbusConnected,
    esn = esn,
    timestamp = timestamp,
    wheelsInMotion = wheelsInMotion,
    location = location?.fromVehicleSdk(),
    powerunitVin = powerunitVin,
    powerunitId = powerunitId,
    isEngineParamSource = isEngineParamSource,
    isStoreAndForward = isStoreAndForward,
    storeAndForwardQueuePosition = getStoreAndForwardQueuePosition(),
    engineParameters = engineParameters?.fromVehicleSdk(),
    isExternalPowerConnected = isExternalPowerConnected,
    hardwareType = hardwareType
  )


/**
 * Uses positional arguments, so this depends on the vehicledatasdk CriticalEvent constructor
 * taking event, timestamp and type in that order; if two parameters of the same type were swapped
 * there, the values would be exchanged without a compile error.
 */
internal fun com.talnemex.pscoresdk.data.engine.event.CriticalEvent.toVehicleSdk(): CriticalEvent =
  CriticalEvent(event, timestamp, type)

/**
 * Reverse of the conversion above. Its field list must mirror that one, or a round trip through
 * both functions loses any field that only one of them copies.
 */
internal fun EngineEventData.toVehicleSdk(): com.talnemex.vehicledatasdk.vehicle.data.EngineEventData =
  com.talnemex.vehicledatasdk.vehicle.data.EngineEventData(
    schemaVersion = schemaVersion,
    ignition = ignition,
    jbusConnected = jbusConnected,
    esn = esn,
    timestamp = timestamp,
    wheelsInMotion = wheelsInMotion,
    location = location?.toVehicleSdk(),
    powerunitVin = powerunitVin,
    powerunitId = powerunitId,
    isEngineParamSource = isEngineParamSource,
    isStoreAndForward = isStoreAndForward,
    storeAndForwardQueuePosition = getStoreAndForwardQueuePosition(),
    engineParameters = engineParameters?.toVehicleSdk(),
    isExternalPowerConnected = isExternalPowerConnected,
    hardwareType = hardwareType
  )

/**
 * Copies all fifteen location fields as they are. Coordinates, speed, heading and accuracy are not
 * rescaled or checked, so both models must use the same units.
 */
internal fun EngineLocation.fromVehicleSdk(): com.talnemex.pscoresdk.vehicle.data.EngineLocation =
  com.talnemex.pscoresdk.vehicle.data.EngineLocation(
    city = city,
    description = description,
    timeSinceUpdate = timeSinceUpdate,
    country = country,
    lon = lon,
    satellites = satellites,
    state = state,
    valid = valid,
    timestamp = timestamp,
    lat = lat,
    accuracy = accuracy,
    speed = speed,
    heading = heading,
    hdop = hdop,
    latestReadingValid = latestReadingValid
  )

/**
 * Mirror of the location conversion above, with the same fifteen fields in the same order.
 */
internal fun com.talnemex.pscoresdk.vehicle.data.EngineLocation.toVehicleSdk(): EngineLocation =
  EngineLocation(
    city = city,
    description = description,
    timeSinceUpdate = timeSinceUpdate,
    country = country,
    lon = lon,
    satellites = satellites,
    state = state,
    valid = valid,
    timestamp = timestamp,
    lat = lat,
    accuracy = accuracy,
    speed = speed,
    heading = heading,
    hdop = hdop,
    latestReadingValid = latestReadingValid
  )

/**
 * A single reading with its value and update timing. All three fields are copied unchanged in this
 * direction and the reverse one below.
 */
internal fun com.talnemex.vehicledatasdk.vehicle.data.EngineParameter.fromVehicleSdk(): EngineParameter =
  EngineParameter(
    timeSinceUpdate = timeSinceUpdate,
    updatedAt = updatedAt,
    parameterValue = parameterValue
  )

/**
 * Mirror of the parameter conversion above.
 */
internal fun EngineParameter.toVehicleSdk(): com.talnemex.vehicledatasdk.vehicle.data.EngineParameter =
  com.talnemex.vehicledatasdk.vehicle.data.EngineParameter(
    timeSinceUpdate = timeSinceUpdate,
    updatedAt = updatedAt,
    parameterValue = parameterValue
  )

/**
 * Each of the fifteen readings is optional and converted separately by its own fromVehicleSdk
 * extension. A missing reading leaves only that slot null, while the rest are still converted.
 */
internal fun EngineParams.fromVehicleSdk(): com.talnemex.pscoresdk.vehicle.data.EngineParams =
  com.talnemex.pscoresdk.vehicle.data.EngineParams(
    rpm = rpm?.fromVehicleSdk(),
    odometer = odometer?.fromVehicleSdk(),
    speed = speed?.fromVehicleSdk(),
    engineHours = engineHours?.fromVehicleSdk(),
    fuelLevel = fuelLevel?.fromVehicleSdk(),
    totalFuelUsed = totalFuelUsed?.fromVehicleSdk(),
    fuelRate = fuelRate?.fromVehicleSdk(),
    actualEnginePercentTorque = actualEnginePercentTorque?.fromVehicleSdk(),
    engineReferenceTorque = engineReferenceTorque?.fromVehicleSdk(),
    acceleratorPosition = acceleratorPosition?.fromVehicleSdk(),
    ptoGovernorState = ptoGovernorState?.fromVehicleSdk(),
    brakeSwitch = brakeSwitch?.fromVehicleSdk(),
    cruiseControlActive = cruiseControlActive?.fromVehicleSdk(),
    cruiseControlSetSpeed = cruiseControlSetSpeed?.fromVehicleSdk(),
    cruiseControlStates = cruiseControlStates?.fromVehicleSdk()
  )

/**
 * Mirror of the params conversion above, converting each reading with toVehicleSdk.
 */
internal fun com.talnemex.pscoresdk.vehicle.data.EngineParams.toVehicleSdk(): EngineParams =
  EngineParams(
    rpm = rpm?.toVehicleSdk(),
    odometer = odometer?.toVehicleSdk(),
    speed = speed?.toVehicleSdk(),
    engineHours = engineHours?.toVehicleSdk(),
    fuelLevel = fuelLevel?.toVehicleSdk(),
    totalFuelUsed = totalFuelUsed?.toVehicleSdk(),
    fuelRate = fuelRate?.toVehicleSdk(),
    actualEnginePercentTorque = actualEnginePercentTorque?.toVehicleSdk(),
    engineReferenceTorque = engineReferenceTorque?.toVehicleSdk(),
    acceleratorPosition = acceleratorPosition?.toVehicleSdk(),
    ptoGovernorState = ptoGovernorState?.toVehicleSdk(),
    brakeSwitch = brakeSwitch?.toVehicleSdk(),
    cruiseControlActive = cruiseControlActive?.toVehicleSdk(),
    cruiseControlSetSpeed = cruiseControlSetSpeed?.toVehicleSdk(),
    cruiseControlStates = cruiseControlStates?.toVehicleSdk()
  )
