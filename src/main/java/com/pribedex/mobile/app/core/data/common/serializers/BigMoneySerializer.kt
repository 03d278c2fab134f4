/*
 * Maps a Joda-Money BigMoney to a single "CODE amount" string and back, for both Moshi JSON and
 * Room columns. Null passes through as null.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.money.BigMoney

object BigMoneySerializer {

    @ToJson
    @TypeConverter
    fun serialize(money: BigMoney?): String? {
        // toPlainString avoids exponent notation, so BigMoney.parse can read the amount back.
        return money?.let { "${it.currencyUnit.code} ${it.amount.toPlainString()}" }
    }

    @FromJson
    @TypeConverter
    fun deserialize(string: String?): BigMoney? {
        return string?.let { BigMoney.parse(it) }
    }
}
