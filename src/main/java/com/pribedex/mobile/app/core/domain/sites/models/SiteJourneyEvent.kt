/*
 * Serializable site journey event; fields absent from the input decode to their defaults, -1 for
 * the Int fields and 0.0 otherwise.
 */
package com.pribedex.mobile.app.core.domain.sites.models

import kotlinx.serialization.Serializable

@Serializable
data class SiteJourneyEvent (
    val journeyType : Int = -1,
    val radius: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val directionOfTravel: Int = -1,
)
