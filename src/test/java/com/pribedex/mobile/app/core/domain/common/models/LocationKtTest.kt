/*
 * Checks that Location.toDirectionOfTravel maps a bearing in degrees to one of 16 compass points,
 * 22.5 degrees apart. A null location, a null bearing or a negative bearing gives Unknown.
 */
package com.pribedex.mobile.app.core.domain.common.models

import org.junit.Assert.assertEquals
import org.junit.Test

// Drive mode reports the heading as one of 16 compass points (sent with alert events and site entries).
class LocationKtTest {

    private fun heading(bearing: Float?) = Location(bearing = bearing).toDirectionOfTravel()

    @Test
    fun `bearings round to the nearest of 16 points and wrap at north`() {
        assertEquals(DirectionOfTravel.N, heading(0f))
        // 20 is nearer NNE at 22.5 than N at 0.
        assertEquals(DirectionOfTravel.NNE, heading(20f))
        assertEquals(DirectionOfTravel.E, heading(90f))
        // 340 is nearest NNW at 337.5.
        assertEquals(DirectionOfTravel.NNW, heading(340f))
        // 355 lies within 11.25 of 360, so it wraps to N.
        assertEquals(DirectionOfTravel.N, heading(355f))
    }

    @Test
    fun `no location, no bearing or an out-of-range bearing is unknown`() {
        assertEquals(DirectionOfTravel.Unknown, (null as Location?).toDirectionOfTravel())
        assertEquals(DirectionOfTravel.Unknown, heading(null))
        assertEquals(DirectionOfTravel.Unknown, heading(-30f))
    }
}
