/*
 * Gson-mapped holder for three optional Entity records read from the asset, cvd and trailer keys.
 */
package com.talnemex.vehicledatasdk.tire

import com.google.gson.annotations.SerializedName

data class Entities(
    @SerializedName("asset")
    val asset: Entity?,
    @SerializedName("cvd")
    val cvd: Entity?,
    @SerializedName("trailer")
    val trailer: Entity?
)
