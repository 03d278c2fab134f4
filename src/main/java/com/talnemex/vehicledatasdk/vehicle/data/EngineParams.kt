/*
 * Holds one snapshot of fifteen engine readings, each stored as an EngineParameter, and lets it
 * move across three formats: Gson JSON, kotlinx serialization (including protobuf through fixed
 * field numbers), and Android Parcelable through the generated Parcelize code. A secondary
 * constructor builds a new instance from an existing one by calling copy() on every reading. Null
 * readings stay null in that copy.
 */
package com.talnemex.vehicledatasdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Every field defaults to its own new EngineParameter, but is nullable, so callers and decoders
 * can still pass null explicitly. Gson and kotlinx both use the snake_case key given in the name
 * annotations, while rpm, odometer and speed keep their property names. The ProtoNumber tags run
 * from 1 to 15 and form the protobuf wire contract: changing a tag breaks reading of data encoded
 * earlier. The copy constructor passes its arguments by position, so any field added, removed or
 * reordered here must change there too.
 */
@Serializable
@Parcelize
data class EngineParams(
    @ProtoNumber(1)
    val rpm: EngineParameter? = EngineParameter(),
    @ProtoNumber(2)
    val odometer: EngineParameter? = EngineParameter(),
    @ProtoNumber(3)
    val speed: EngineParameter? = EngineParameter(),

    @SerializedName("engine_hours")
    @SerialName("engine_hours")
    @ProtoNumber(4)
    val engineHours: EngineParameter? = EngineParameter(),
    @SerializedName("fuel_level")
    @SerialName("fuel_level")
    @ProtoNumber(5)
    val fuelLevel: EngineParameter? = EngineParameter(),
    @SerializedName("total_fuel_used")
    @SerialName("total_fuel_used")
    @ProtoNumber(6)
    val totalFuelUsed: EngineParameter? = EngineParameter(),

    @SerializedName("fuel_rate")
    @SerialName("fuel_rate")
    @ProtoNumber(7)
    val fuelRate: EngineParameter? = EngineParameter(),
    @SerializedName("actual_engine_percent_torque")
    @SerialName("actual_engine_percent_torque")
    @ProtoNumber(8)
    val actualEnginePercentTorque: EngineParameter? = EngineParameter(),
    @SerializedName("engine_reference_torque")
    @SerialName("engine_reference_torque")
    @ProtoNumber(9)
    val engineReferenceTorque: EngineParameter? = EngineParameter(),
    @SerializedName("accelerator_position")
    @SerialName("accelerator_position")
    @ProtoNumber(10)
    val acceleratorPosition: EngineParameter? = EngineParameter(),
    @SerializedName("pto_governor_state")
    @SerialName("pto_governor_state")
    @ProtoNumber(11)
    val ptoGovernorState: EngineParameter? = EngineParameter(),
    @SerializedName("brake_switch")
    @SerialName("brake_switch")
    @ProtoNumber(12)
    val brakeSwitch: EngineParameter? = EngineParameter(),
    @SerializedName("cruise_control_active")
    @SerialName("cruise_control_active")
    @ProtoNumber(13)
    val cruiseControlActive: EngineParameter? = EngineParameter(),
    @SerializedName("cruise_control_set_speed")
    @SerialName("cruise_control_set_speed")
    @ProtoNumber(14)
    val cruiseControlSetSpeed: EngineParameter? = EngineParameter(),
    @SerializedName("cruise_control_states")
    @SerialName("cruise_control_states")
    @ProtoNumber(15)
    val cruiseControlStates: EngineParameter? = EngineParameter(),
) : Parcelable {
    // Copy constructor: each parameter is copied so the new instance shares no state
    constructor(anotherEngineParams: EngineParams) : this(
        anotherEngineParams.rpm?.copy(),
        anotherEngineParams.odometer?.copy(),
        anotherEngineParams.speed?.copy(),
        anotherEngineParams.engineHours?.copy(),
        anotherEngineParams.fuelLevel?.copy(),
        anotherEngineParams.totalFuelUsed?.copy(),
        anotherEngineParams.fuelRate?.copy(),
        anotherEngineParams.actualEnginePercentTorque?.copy(),
        anotherEngineParams.engineReferenceTorque?.copy(),
        anotherEngineParams.acceleratorPosition?.copy(),
        anotherEngineParams.ptoGovernorState?.copy(),
        anotherEngineParams.brakeSwitch?.copy(),
        anotherEngineParams.cruiseControlActive?.copy(),
        anotherEngineParams.cruiseControlSetSpeed?.copy(),
        anotherEngineParams.cruiseControlStates?.copy(),
    )
}
