/*
 * Models one engine event (ignition, bus connection, motion, location, power-unit identity, engine
 * parameters), ready to pass between Android components as a Parcelable and to encode as Gson
 * JSON, kotlinx JSON or protobuf. A secondary constructor clones an event, optionally with a new
 * timestamp. The store-and-forward queue position is private and nullable. The accessors turn a
 * null position into -1, and the two queue checks report a position only while isStoreAndForward
 * is true.
 */
package com.talnemex.vehicledatasdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The ProtoNumber tags identify fields in protobuf data, so renumbering fields makes
 * earlier-encoded data decode wrongly, and the paired SerializedName and SerialName annotations
 * keep the Gson and kotlinx JSON keys identical.
 */
@Parcelize
@Serializable
data class EngineEventData(
    @ProtoNumber(1)
    var schemaVersion: Int = 1,
    @ProtoNumber(2)
    val ignition: Boolean = false,
    @SerializedName("jbus_connected")
    @SerialName("jbus_connected")
    @ProtoNumber(3)
    val jbusConnected: Boolean = false,
    @ProtoNumber(4)
    val esn: String? = null,
    @ProtoNumber(5)
    val timestamp: Long = 0,
    @SerializedName("wheels_in_motion")
    @SerialName("wheels_in_motion")
    @ProtoNumber(6)
    val wheelsInMotion: Boolean = false,
    @ProtoNumber(7)
    val location: EngineLocation? = EngineLocation(),
    @SerializedName("powerunit_vin")
    @SerialName("powerunit_vin")
    @ProtoNumber(8)
    val powerunitVin: String? = null,
    @SerializedName("powerunit_id")
    @SerialName("powerunit_id")
    @ProtoNumber(9)
    val powerunitId: String? = null,
    @ProtoNumber(10)
    val isEngineParamSource: Boolean = false,
    @ProtoNumber(11)
    val isStoreAndForward: Boolean = false,
    // Read and written through getStoreAndForwardQueuePosition / setStoreAndForwardQueuePosition
    @SerializedName("store_and_forward_queue_position")
    @SerialName("store_and_forward_queue_position")
    @ProtoNumber(12)
    private var storeAndForwardQueuePosition: Int? = NO_STORE_AND_FORWARD_QUEUE_POSITION,
    @SerializedName("engine_parameters")
    @SerialName("engine_parameters")
    @ProtoNumber(13)
    val engineParameters: EngineParams? = EngineParams(),
    @SerializedName("is_external_power_connected")
    @SerialName("is_external_power_connected")
    @ProtoNumber(14)
    val isExternalPowerConnected: Boolean? = null,
    @SerializedName("hardware_type")
    @SerialName("hardware_type")
    @ProtoNumber(15)
    var hardwareType: String? = null
) : Parcelable {

    // A null anotherTimeStamp keeps the source timestamp, while passing 5000 yields a clone
    // stamped 5000. Location and engine parameters are taken through copy(), and the queue
    // position is read through its getter, so a null source position arrives here as -1.
    constructor(
        anotherEngineEventData: EngineEventData,
        anotherTimeStamp: Long? = null
    ) : this(
        schemaVersion = anotherEngineEventData.schemaVersion,
        ignition = anotherEngineEventData.ignition,
        jbusConnected = anotherEngineEventData.jbusConnected,
        esn = anotherEngineEventData.esn,
        timestamp =  anotherTimeStamp ?: anotherEngineEventData.timestamp,
        wheelsInMotion = anotherEngineEventData.wheelsInMotion,
        location = anotherEngineEventData.location?.copy(),
        powerunitVin = anotherEngineEventData.powerunitVin,
        powerunitId = anotherEngineEventData.powerunitId,
        isEngineParamSource = anotherEngineEventData.isEngineParamSource,
        isStoreAndForward = anotherEngineEventData.isStoreAndForward,
        storeAndForwardQueuePosition = anotherEngineEventData.getStoreAndForwardQueuePosition(),
        engineParameters = anotherEngineEventData.engineParameters?.copy(),
        isExternalPowerConnected = anotherEngineEventData.isExternalPowerConnected,
        hardwareType = anotherEngineEventData.hardwareType
    )

    // A null stored value, for example one decoded from input that set it to null, comes back as
    // -1, so callers always receive an Int.
    fun getStoreAndForwardQueuePosition(): Int {
        return storeAndForwardQueuePosition ?: NO_STORE_AND_FORWARD_QUEUE_POSITION
    }

    // No range check is made, so any Int, negatives included, is stored as given.
    fun setStoreAndForwardQueuePosition(storeAndForwardQueuePosition: Int) {
        this.storeAndForwardQueuePosition = storeAndForwardQueuePosition
    }

    // With position 3 but isStoreAndForward false this returns false, and a position of -1 returns
    // false even when flagged.
    fun hasStoreAndForwardQueuePosition(): Boolean {
        return isStoreAndForward && getStoreAndForwardQueuePosition() >= 0
    }

    // Position 0 satisfies both this check and hasStoreAndForwardQueuePosition.
    fun isLastInStoreAndForwardQueue(): Boolean {
        return isStoreAndForward && getStoreAndForwardQueuePosition() == STORE_AND_FORWARD_QUEUE_LAST_POSITION
    }

    companion object {
        /**
         * Also the constructor default, so a new event has no queue position.
         */
        const val NO_STORE_AND_FORWARD_QUEUE_POSITION = -1
        const val STORE_AND_FORWARD_QUEUE_LAST_POSITION = 0
    }
}
