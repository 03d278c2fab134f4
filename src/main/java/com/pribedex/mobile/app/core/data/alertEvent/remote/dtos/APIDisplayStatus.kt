/*
 * Alert display states; JSON "Suppressed" and "Displayed" map to the first two constants.
 */
package com.pribedex.mobile.app.core.data.alertEvent.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class APIDisplayStatus {
    @Json(name = "Suppressed")
    SUPPRESSED,
    @Json(name = "Displayed")
    DISPLAYED,
    NONE
}
