/*
 * Stores a Joda-Money CurrencyUnit as its currency code, for both Moshi JSON and Room columns.
 * Null passes through as null.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.money.CurrencyUnit

object CurrencyUnitSerializer {

    @ToJson
    @TypeConverter
    fun serialize(currencyUnit: CurrencyUnit?): String? {
        return currencyUnit?.code
    }

    @FromJson
    @TypeConverter
    fun deserialize(string: String?): CurrencyUnit? {
        return string?.let { CurrencyUnit.of(it) }
    }
}
