/*
 * Stores an Email as its raw value for Moshi and Room. The string is wrapped as it is, with no
 * checks made here.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object EmailSerializer {

    @ToJson
    @TypeConverter
    fun serialize(email: Email?): String? {
        return email?.value
    }

    @FromJson
    @TypeConverter
    fun deserialize(string: String?): Email? {
        return string?.let { Email(it) }
    }
}
