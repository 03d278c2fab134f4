/*
 * Turns ignition messages into Ignition values by reading a boolean data field and a top-level
 * time, and publishes under the companion's key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * State data related to the ignition.
 */
data class Ignition(override val value: Boolean, override val sentTime : Date) : PublisherSensorInput<Boolean>() {

    companion object : Backbone.Retriever<Ignition>("vehicle/ecm/ignition") {
        override fun convert(json: String): Ignition {
            val jsonObject = JSONObject(json)
            // getBoolean throws if data is absent or is not a boolean.
            return Ignition(
                jsonObject.getBoolean("data"),
                jsonObject.getUnixDate("time"))
        }

    }

    override val key: String = Ignition.key
}
