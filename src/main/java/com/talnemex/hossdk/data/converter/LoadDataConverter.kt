/*
 * Parses a JSON string into a LoadDataV2 with Gson, returning null for null or empty input or
 * malformed JSON instead of throwing.
 */
package com.talnemex.hossdk.data.converter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talnemex.hossdk.data.load.LoadDataV2
import kotlin.jvm.JvmStatic

object LoadDataConverter {

    @JvmStatic
    fun convertJsonToLoadData(loadDataJson: String?): LoadDataV2? {
        return if (loadDataJson == null || loadDataJson.isEmpty()) {
            null
        } else try {
            Gson().fromJson(loadDataJson, LoadDataV2::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

}
