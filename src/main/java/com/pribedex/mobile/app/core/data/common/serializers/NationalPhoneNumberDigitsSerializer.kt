/*
 * Stores a NationalPhoneNumberDigits as the digits of its national format, for Moshi and Room.
 * Errors in formatting or parsing give null.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

object NationalPhoneNumberDigitsSerializer {

    @ToJson
    @TypeConverter
    fun serialize(phoneNumber: NationalPhoneNumberDigits?): String? {
        return try {
            phoneNumber?.let {
                PhoneNumberUtil.getInstance().format(it.value, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }?.filter { it.isDigit() }
        } catch (ex: Exception) {
            null
        }
    }

    @FromJson
    @TypeConverter
    fun deserialize(string: String?): NationalPhoneNumberDigits? {
        return try {
            string?.let {
                // Stored digits carry no country code, so they are parsed with region "US". Input
                // that starts with '+' is read by its own country code.
                NationalPhoneNumberDigits(PhoneNumberUtil.getInstance().parse(it, Locale.US.country))
            }
        } catch (ex: Exception) {
            null
        }
    }
}
