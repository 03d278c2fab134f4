/*
 * Geographic point with longitude before latitude, serializable through kotlinx.serialization.
 */
package com.pribedex.mobile.app.core.domain.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(val longitude: Double, val latitude: Double)
