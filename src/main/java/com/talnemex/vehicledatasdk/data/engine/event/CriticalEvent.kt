/*
 * Parcelable event record whose fields map to JSON keys via Gson; type has no default, so every
 * constructor call must pass it, even as null.
 */
package com.talnemex.vehicledatasdk.data.engine.event

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CriticalEvent(
    @SerializedName("event")
    var event: String? = null,
    
    @SerializedName("timestamp")
    var timestamp: Long = 0,
    
    @SerializedName("type")
    var type: String?
) : Parcelable
