/*
 * Reads the id from the data field of backbone JSON, and instances publish under the same key
 * their retriever reads.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

/**
 * Customer id of the vehicle, published under [VEHICLE_CUSTOMER_ID].
 */
data class CustomerId(
    override val value: String
) : ValueOnlyInput<String>() {
    companion object : Backbone.Retriever<CustomerId>(VEHICLE_CUSTOMER_ID) {
        override fun convert(json: String): CustomerId {
            return CustomerId(JSONObject(json).getString("data"))
        }
    }

    override val key: String = CustomerId.key
}
