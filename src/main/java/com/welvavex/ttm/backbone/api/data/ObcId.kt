/*
 * Parses OBC identity messages into ObcId and republishes the identity fields as a JSON value. The
 * companion reads link type, unit type and unit id from a nested data object, and time from the
 * top level. Link type is optional.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * Backbone OBC Id
 */
data class ObcId(val linkType: String, val type: String, val unitId: String, override val sentTime: Date) : PublisherSensorInput<JSONObject>() {

    companion object : Backbone.Retriever<ObcId>("vehicle/obc/id") {

        private const val NotSet = ""
        /**
         * Public read-only view of the private NotSet constant. wiFi and bluetooth expose their
         * constants the same way.
         */
        val notSet: String = NotSet

        private const val WiFi = "WiFi"
        val wiFi: String = WiFi

        private const val Bluetooth = "Bluetooth"
        val bluetooth: String = Bluetooth

        // linkType may be absent from the data; NotSet is used then
        const val LINK_TYPE = "linkType"
        const val TYPE = "type"
        const val UNIT_ID = "unit"

        //units types
        const val PCG = "pcg"
        const val PMG = "pmg"
        const val PMG_VTP = "pmg_vtp"
        const val TG = "tg"

        override fun convert(json: String): ObcId {

            val jsonObject = JSONObject(json)
            val data = jsonObject.getJSONObject("data")
            // Falls back to NotSet when linkType is absent, so such a message still parses. A
            // missing type or unit still throws JSONException.
            val linkType = if (data.has(LINK_TYPE))
                data.getString(LINK_TYPE)
            else
                NotSet
            val type = data.getString(TYPE)
            val unit = data.getString(UNIT_ID)
            val sentTime = jsonObject.getUnixDate("time")
            return ObcId(linkType, type, unit, sentTime)
        }
    }

    override val key: String = ObcId.key
    /**
     * linkType is written even when it came from the NotSet fallback, and sentTime is left out.
     */
    override val value: JSONObject = JSONObject()
            .put(LINK_TYPE, linkType)
            .put(TYPE, type)
            .put(UNIT_ID, unitId)

}
