package com.talnemex.pscoresdk.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talnemex.pscoresdk.data.navigation.LocomotionTruckProfile

@Suppress("unused")
object TruckProfileUtils {

    //region Static methods

    /**
     * **Convert JSON data to Truck Profile**
     *
     * Convert JSON data to [LocomotionTruckProfile] object.
     *
     * @param truckProfileJson JSON data of Truck Profile.
     * @return [LocomotionTruckProfile] object if [truckProfileJson] JSON data is valid, `null`
     * otherwise.
     */
    @JvmStatic
    fun convertJsonToTruckProfile(truckProfileJson: String): LocomotionTruckProfile? {
        return try {
            // The anonymous TypeToken subclass keeps the generic type available at runtime for
            // Gson.
            val type = object : TypeToken<LocomotionTruckProfile?>() {}.type
            Gson().fromJson<LocomotionTruckProfile?>(
                truckProfileJson, type
            )
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * **Convert Truck Profile to JSON data**
     *
     * Convert Truck Profile [LocomotionTruckProfile] to it's JSON representation.
     * @param truckProfile Truck Profile [LocomotionTruckProfile] object to serialize as JSON
     *                     data.
     * @return JSON data of input [truckProfile] object.
     */
    @JvmStatic
    fun convertTruckProfileToJson(
        truckProfile: LocomotionTruckProfile
    ): String {
        // A default Gson instance omits null fields, so those keys are absent from the output.
        return Gson().toJson(truckProfile)
    }

    //endregion
}
