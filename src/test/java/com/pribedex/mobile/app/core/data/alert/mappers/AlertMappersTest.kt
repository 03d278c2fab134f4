/*
 * Parses JSON with the app's own Moshi into AlertsInRangeResponse, then maps it with toAlert
 * against a list of alert types. The type's priority is looked up by matching an AlertType id
 * against alertTypeCategoryId. The other fields pass through unchanged, and fixed fallbacks fill
 * in what is missing.
 */
package com.pribedex.mobile.app.core.data.alert.mappers

import com.pribedex.mobile.app.core.data.alert.remote.dtos.AlertsInRangeResponse
import com.pribedex.mobile.app.core.data.common.di.MoshiModule
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import org.junit.Assert.assertEquals
import org.junit.Test

// Drive mode fetches the alerts in range; each becomes a geofence alert at [longitude, latitude] with its type's priority.
class AlertMappersTest {

    /**
     * The production Moshi is used, so the JSON key names and the adapters match the app's.
     */
    private val adapter = MoshiModule.provideMoshi().adapter(AlertsInRangeResponse::class.java)

    @Test
    fun `an alert in range is placed by its longitude-latitude pair and ranked by its type`() {
        // coordinates is a list of pairs. Only the first pair, [-97.1, 32.7], is used: -97.1
        // becomes the longitude and 32.7 the latitude.
        val response = adapter.fromJson(
            """{"id":"a1","name":"Low bridge","coordinates":[[-97.1,32.7]],"alertTypeCategoryId":"bridge","directionOfTravel":4,
               "type":"height","metadataUi":{"height":"150"},"radius":120.5}""",
        )!!
        // The list holds a null and a non-matching "scale" type. Only "bridge", equal to
        // alertTypeCategoryId, matches, giving priority 5, and the null entry doesn't break the
        // lookup.
        val alert = response.toAlert(listOf(null, AlertType(id = "scale", priority = 1), AlertType(id = "bridge", priority = 5)))

        assertEquals(Coordinates(longitude = -97.1, latitude = 32.7), alert.coordinates)
        assertEquals(5, alert.priority)
        // The metadataUi JSON object arrives as a Map, and the numbers keep their JSON values.
        assertEquals(listOf<Any?>("a1", "Low bridge", 4, mapOf("height" to "150"), 120.5), with(alert) { listOf(id, name, directionOfTravel, metadataUi, radius) })
    }

    @Test
    fun `an unknown type ranks lowest and an alert without a full pair sits at 0,0`() {
        // A pair with a single number, an empty type list and no directionOfTravel exercise every
        // fallback at once.
        val alert = adapter.fromJson("""{"id":"a2","coordinates":[[-97.1]],"alertTypeCategoryId":"new"}""")!!.toAlert(emptyList())
        assertEquals(0, alert.priority)
        assertEquals(Coordinates(0.0, 0.0), alert.coordinates)
        // A missing directionOfTravel maps to -1.
        assertEquals(-1, alert.directionOfTravel)
    }
}
