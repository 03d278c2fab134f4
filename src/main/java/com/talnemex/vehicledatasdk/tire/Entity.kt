/*
 * Gson-mapped identifier record whose three JSON string fields are each null when the key is
 * absent.
 */
package com.talnemex.vehicledatasdk.tire

import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("serial")
    val serial: String?
)
