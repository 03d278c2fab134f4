/*
 * Maps cellular data-connection messages to ObcCellDataConnection, using the same flat layout of
 * boolean data and top-level time as the ignition state.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class ObcCellDataConnection(override val value: Boolean, override val sentTime: Date) :
    PublisherSensorInput<Boolean>() {

    companion object : Backbone.Retriever<ObcCellDataConnection>("vehicle/obc/network/cellular/data_connection") {

        override fun convert(json: String): ObcCellDataConnection {

            val jsonObject = JSONObject(json)
            return ObcCellDataConnection(
                jsonObject.getBoolean("data"),
                jsonObject.getUnixDate("time"))
        }
    }

    /**
     * Taken from the companion retriever, so each instance shares its key.
     */
    override val key: String = ObcCellDataConnection.key

}
