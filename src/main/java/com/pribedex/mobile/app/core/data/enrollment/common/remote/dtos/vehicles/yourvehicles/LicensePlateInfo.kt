/*
 * Carries a license plate's required number and state plus an optional imageFileName, mapped by
 * @Json to same-named JSON keys.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicensePlateInfo (

    @Json(name = "number")
    val number: String,

    @Json(name = "state")
    val state: String,

    @Json(name = "imageFileName")
    val imageFileName: String?
)
