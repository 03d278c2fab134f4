/*
 * Describes a truck routing profile with Gson names for snake_case JSON keys. The Kotlin
 * constructor defaults hazmatTypes to an empty list.
 */
package com.talnemex.pscoresdk.data.navigation

import com.google.gson.annotations.SerializedName

data class LocomotionTruckProfile(
    @SerializedName("profile_name")
    val profileName: String,

    @SerializedName("vehicle_type")
    val vehicleType: String?,

    @SerializedName("hazmat_types")
    val hazmatTypes: List<HazmatType> = emptyList()
)
