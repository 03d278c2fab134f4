/*
 * Holds one offering decoded from JSON. The id, name and currency are required, while the
 * "pricing" and "price" amounts, the description and the tags may each be null or absent.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.money.CurrencyUnit
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ApiEnrollmentOffering(
    @Json(name = "id") val id: UUID,
    @Json(name = "name") val name: String,
    @Json(name = "pricing") val priceAmount1: Double?,
    @Json(name = "price") val priceAmount2: Double?,
    @Json(name = "currency") val priceCurrencyUnit: CurrencyUnit,
    @Json(name = "description") val description: String?,
    @Json(name = "tags") val tags: List<String>?
)
