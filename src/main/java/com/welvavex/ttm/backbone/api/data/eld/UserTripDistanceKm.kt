package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 *This input will give away the data for single trip distance driven informations for user
 * with the update key of this object as [UserTripDistanceKm.key]
 *
 */
data class UserTripDistanceKm(
    val userId: String,
    val distance: Double
) : Publisher.Update {

    override val key: String = Companion.key
    /**
     * Written as text, e.g. 12.5 becomes "12.5", which getDouble in convert parses back to 12.5.
     */
    override val values: List<Pair<String, String>> = listOf(userId to distance.toString())
    companion object : Backbone.Retriever<Map<String, UserTripDistanceKm>>("user/eld/distance_driven_today_km") {
        override fun convert(json: String): Map<String, UserTripDistanceKm> {
            val jsonObject = JSONObject(json)
            val output = mutableMapOf<String, UserTripDistanceKm>()
            // {"u1": 12.5} yields u1 -> UserTripDistanceKm("u1", 12.5); getDouble throws
            // JSONException for a non-numeric value.
            jsonObject.keys().asSequence().forEach { key ->
                output[key] = UserTripDistanceKm(
                    userId = key,
                    distance = jsonObject.getDouble(key)
                )
            }
            return output
        }
    }
}
