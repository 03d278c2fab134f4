/*
 * Describes one alert type as a kotlinx-serializable value whose fields default to empty strings
 * or zero, so decoding tolerates absent fields.
 */
package com.pribedex.mobile.app.core.domain.alertType.model

import kotlinx.serialization.Serializable

@Serializable
data class AlertType(
    val id: String = "",
    val name: String = "",
    val displayName: String = "",
    val priority: Int = 0,
    val imageUrl: String = "",
    val description: String = ""
)
