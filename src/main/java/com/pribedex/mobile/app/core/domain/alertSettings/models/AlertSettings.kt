/*
 * Holds one alert setting as a kotlinx-serializable value, and every field has a default, so
 * decoding still succeeds when a field is absent.
 */
package com.pribedex.mobile.app.core.domain.alertSettings.models

import kotlinx.serialization.Serializable

@Serializable
data class AlertSettings(
    val name: String = "",
    var featureStatus: Int = 0,
    val alertTypeCategoryId: String = ""
)
