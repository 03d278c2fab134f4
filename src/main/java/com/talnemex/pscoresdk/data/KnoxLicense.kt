/*
 * Holds two license strings, elm and klm, each defaulting to an empty string.
 */
package com.talnemex.pscoresdk.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class KnoxLicense(
    @SerializedName("elm")
    @JvmField
    val elm: String = "",
    @SerializedName("klm")
    @JvmField
    val klm: String = "",
) : Version()
