/*
 * Converts an E164PhoneNumber to and from its E.164 string for Moshi and Room. Any formatting or
 * parsing failure becomes null instead of an error.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object E164PhoneNumberSerializer {

    @ToJson
    @TypeConverter
    fun serialize(phoneNumber: E164PhoneNumber?): String? {
        return try {
            phoneNumber?.let {
                PhoneNumberUtil.getInstance().format(it.value, PhoneNumberUtil.PhoneNumberFormat.E164)
            }
        } catch (ex: Exception) {
            null
        }
    }

    @FromJson
    @TypeConverter
    fun deserialize(string: String?): E164PhoneNumber? {
        return try {
            // With a null region, libphonenumber accepts only numbers written with a leading '+'
            // and a country code; any other input throws and becomes null.
            string?.let { E164PhoneNumber(PhoneNumberUtil.getInstance().parse(it, null)) }
        } catch (ex: Exception) {
            null
        }
    }
}
