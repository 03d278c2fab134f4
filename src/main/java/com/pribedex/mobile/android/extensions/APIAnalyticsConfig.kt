/*
 * Holds the account IDs listed under recordableAccounts, parsed from JSON by a generated Moshi
 * adapter.
 */
package com.pribedex.mobile.android.extensions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIAnalyticsConfig(
    @Json(name = "recordableAccounts")
    val recordableAccounts: List<Long>
)
