/*
 * Reads and writes AccountResponse as a JSON object with Moshi. fromJson matches keys through
 * options and decodes each value with a shared string or integer adapter. It clears one mask bit
 * for each key it finds. If all three keys appear, it calls the normal constructor; otherwise it
 * uses the defaults constructor, found by reflection and cached in a volatile field, so Kotlin
 * defaults fill in the missing keys. toJson writes the three names in a fixed order.
 */
package com.pribedex.mobile.android.data.models.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("accountId", "accountName", "accountNumber")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accountId")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "accountNumber")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountResponse)"
    }

    @Volatile
    private var cachedConstructor: Constructor<AccountResponse>? = null

    override fun fromJson(reader: JsonReader): AccountResponse {
        // Starts with every bit set; bits 0, 1 and 2 stand for accountId, accountName and
        // accountNumber and are cleared as each key is read.
        var mask0 = -1
        reader.beginObject()
        var accountId: String? = null
        var accountName: String? = null
        var accountNumber: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accountName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    accountNumber = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means exactly the low three bits were cleared, so every key was present, even
        // if its value was null; for example, a missing accountNumber leaves 0xfffffffc.
        return if (mask0 == 0xfffffff8.toInt()) {

            AccountResponse(
                accountId = accountId,
                accountName = accountName,
                accountNumber = accountNumber
            )
        } else {
            // Some properties were absent: let the synthetic defaults constructor fill them in
            var localConstructor: Constructor<AccountResponse>? = cachedConstructor
            // The lookup happens once per adapter; if two threads race, each only stores the same
            // constructor.
            if (localConstructor == null) {
                localConstructor = AccountResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }

            // A bit that is still set tells the constructor to use that parameter's default, so an
            // absent accountNumber becomes -1, while a present JSON null stays null.
            localConstructor.newInstance(accountId, accountName, accountNumber,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)

        writer.name("accountName")
        stringAdapter.toJson(writer, value.accountName)

        writer.name("accountNumber")
        integerAdapter.toJson(writer, value.accountNumber)

        writer.endObject()
    }
}
