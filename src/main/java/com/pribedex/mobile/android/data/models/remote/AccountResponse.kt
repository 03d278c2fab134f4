/*
 * Moshi-decoded account record; absent keys default to empty strings or -1, while explicit JSON
 * nulls stay null.
 */
package com.pribedex.mobile.android.data.models.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountResponse(
    @Json(name = "accountId") val accountId: String? = "",
    @Json(name = "accountName") val accountName: String? = "",
    @Json(name = "accountNumber") val accountNumber: Int? = -1
)
