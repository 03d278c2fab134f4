/*
 * Holds one vehicle engine event as an Android Parcelable that also serializes through kotlinx
 * serialization, with protobuf field numbers, and through Gson, using snake_case names for
 * multiword JSON fields. The secondary constructor copies another event, optionally overriding its
 * timestamp, and copies location and engine parameters through their copy methods. The
 * store-and-forward queue position is private and read through a getter that turns null into -1.
 * The queue checks hold only when isStoreAndForward is set.
 */
package com.talnemex.pscoresdk.vehicle.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Parcelize
@Serializable
data class EngineEventData(

    @ProtoNumber(1)
    var schemaVersion: Int = 1,

    @ProtoNumber(2)
    val ignition: Boolean = false,

    @SerialName("jbus_connected")
    @SerializedName("jbus_connected")
    @ProtoNumber(3)
    val jbusConnected: Boolean = false,

    @ProtoNumber(4)
    val esn: String? = null,

    @ProtoNumber(5)
    val timestamp: Long = 0,

    @SerialName("wheels_in_motion")
    @SerializedName("wheels_in_motion")
    @ProtoNumber(6)
    val wheelsInMotion: Boolean = false,

    @ProtoNumber(7)
    val location: EngineLocation? = EngineLocation(),

    @SerialName("powerunit_vin")
    @SerializedName("powerunit_vin")
    @ProtoNumber(8)
    val powerunitVin: String? = null,

    @SerialName("powerunit_id")
    @SerializedName("powerunit_id")
    @ProtoNumber(9)
    val powerunitId: String? = null,

    @ProtoNumber(10)
    val isEngineParamSource: Boolean = false,

    @ProtoNumber(11)
    val isStoreAndForward: Boolean = false,

    @SerialName("store_and_forward_queue_position")
    @SerializedName("store_and_forward_queue_position")
    @ProtoNumber(12)
    private var storeAndForwardQueuePosition: Int? = NO_STORE_AND_FORWARD_QUEUE_POSITION,

    @SerialName("engine_parameters")
    @SerializedName("engine_parameters")
    @ProtoNumber(13)
    val engineParameters: EngineParams? = EngineParams(),

    @SerialName("is_external_power_connected")
    @SerializedName("is_external_power_connected")
    @ProtoNumber(14)
    val isExternalPowerConnected: Boolean? = null,

    @SerialName("hardware_type")
    @SerializedName("hardware_type")
    @ProtoNumber(15)
    var hardwareType: String? = null,


    ): Parcelable {

    // A null anotherTimeStamp keeps the source timestamp: a source of 5000 with null gives 5000,
    // and with 7000 gives 7000. The queue position is read through the getter, so a null in the
    // source becomes -1.
    constructor(
        anotherEngineEventData: EngineEventData,
        anotherTimeStamp: Long? = null,
    ) : this(
        schemaVersion = anotherEngineEventData.schemaVersion,
        ignition = anotherEngineEventData.ignition,
        jbusConnected = anotherEngineEventData.jbusConnected,
        esn = anotherEngineEventData.esn,
        timestamp = anotherTimeStamp ?: anotherEngineEventData.timestamp,
        wheelsInMotion = anotherEngineEventData.wheelsInMotion,
        location = anotherEngineEventData.location?.copy(),
        powerunitVin = anotherEngineEventData.powerunitVin,
        powerunitId = anotherEngineEventData.powerunitId,
        isEngineParamSource = anotherEngineEventData.isEngineParamSource,
        isStoreAndForward = anotherEngineEventData.isStoreAndForward,
        storeAndForwardQueuePosition = anotherEngineEventData.getStoreAndForwardQueuePosition(),
        engineParameters = anotherEngineEventData.engineParameters?.copy(),
        isExternalPowerConnected = anotherEngineEventData.isExternalPowerConnected,
        hardwareType = anotherEngineEventData.hardwareType,
    )

    // A null field reads as NO_STORE_AND_FORWARD_QUEUE_POSITION, which is -1.
    fun getStoreAndForwardQueuePosition(): Int {
        return storeAndForwardQueuePosition ?: NO_STORE_AND_FORWARD_QUEUE_POSITION
    }

    // There is no range check, so any Int is stored, including values below -1.
    fun setStoreAndForwardQueuePosition(storeAndForwardQueuePosition: Int) {
        this.storeAndForwardQueuePosition = storeAndForwardQueuePosition
    }


    // Gives true for any position of 0 or more on a store-and-forward event; for example, position
    // 3 gives true, and -1 gives false.
    fun hasStoreAndForwardQueuePosition(): Boolean {
        return isStoreAndForward && getStoreAndForwardQueuePosition() >= STORE_AND_FORWARD_QUEUE_LAST_POSITION
    }

    // Position 0 marks the last queued entry, but it still gives false when isStoreAndForward is
    // false.
    fun isLastInStoreAndForwardQueue(): Boolean {
        return isStoreAndForward && getStoreAndForwardQueuePosition() == STORE_AND_FORWARD_QUEUE_LAST_POSITION
    }

    companion object {
        /**
         * This sentinel lies below the last-position value 0, so hasStoreAndForwardQueuePosition
         * rejects it.
         */
        const val NO_STORE_AND_FORWARD_QUEUE_POSITION: Int = -1
        const val STORE_AND_FORWARD_QUEUE_LAST_POSITION: Int = 0
    }
}
