/*
 * Holds a carrier name, a dotNumber string and a nested Address, all required and bound to JSON
 * keys of the same names.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyInformation(
    @param:Json(name = "carrierName")
    val carrierName: String,
    @Json(name = "dotNumber")
    val dotNumber: String,
    @Json(name = "address")
    val address: Address,
)
