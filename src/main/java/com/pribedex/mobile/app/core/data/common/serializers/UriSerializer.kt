/*
 * Converts between Uri and its string form for both Room columns and Moshi JSON, passing null
 * through unchanged in each direction.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import android.net.Uri
import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object UriSerializer {

    @TypeConverter
    @ToJson
    fun toJson(uri: Uri?): String? {
        return uri?.toString()
    }


    @TypeConverter
    @FromJson
    fun fromJson(value: String?): Uri? {
        return value?.let {
            Uri.parse(it)
        }
    }
}
