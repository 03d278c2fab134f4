/*
 * Parses backbone JSON into a boolean from the data field and a sent time from the time field via
 * getUnixDate.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * Connection state of the vehicle's engine control module, published under [VEHICLE_ECM_CONNECTION].
 */
data class EcmConnection(
    override val value: Boolean,
    override val sentTime: Date
) : PublisherSensorInput<Boolean>() {
    companion object : Backbone.Retriever<EcmConnection>(VEHICLE_ECM_CONNECTION) {
        override fun convert(json: String): EcmConnection = JSONObject(json).let {
            // getBoolean also accepts the strings true and false, in any letter case.
            EcmConnection(it.getBoolean("data"), it.getUnixDate("time"))
        }
    }

    override val key: String = Companion.key
}
