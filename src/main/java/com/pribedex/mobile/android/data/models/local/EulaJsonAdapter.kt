/*
 * Converts Eula to and from JSON through Moshi, delegating each value to shared String, Boolean
 * and Int adapters. fromJson matches keys against a fixed options list whose index picks the
 * field, skips unknown keys, rejects explicit nulls and records present fields in a bitmask. When
 * all eleven keys appeared it calls the Eula constructor directly; otherwise it reflectively calls
 * the Kotlin defaults constructor with that mask, so missing fields take their declared defaults,
 * and caches the constructor. toJson always writes all eleven keys in a fixed order.
 */
package com.pribedex.mobile.android.data.models.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Eula].
 */
@Suppress("ConvertToStringTemplate", "UNCHECKED_CAST", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",)
internal class EulaJsonAdapter(moshi: Moshi,) : JsonAdapter<Eula>() {
    /**
     * Each name's position is the index that selectName returns, so reordering this list means
     * changing the when branches below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "emailAddress", "phoneNumber", "vin", "appVersion", "timestamp", "isAcknowledged", "deviceId", "carrierAccountNumber", "tspProvider",)

    /**
     * This one String adapter serves all nine string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName",)

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAcknowledged",)

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "carrierAccountNumber",)

    /**
     * Holds the defaults constructor after its first reflective lookup; Volatile makes it visible
     * to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Eula>? =
        null

    override fun fromJson(reader: JsonReader,): Eula {
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var phoneNumber: String? = null
        var vin: String? = null
        var appVersion: String? = null
        var timestamp: String? = null
        // These two start as false and 0 rather than null so the reflective call can unbox them
        // into primitive parameters when the key is missing; the mask still marks them for their
        // defaults.
        var isAcknowledged: Boolean? = false
        var deviceId: String? = null
        var carrierAccountNumber: Int? = 0
        var tspProvider: String? = null
        // With every bit set, every field counts as missing; each parsed key clears its own bit,
        // from bit 0 for firstName up to bit 10 for tspProvider.
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; clearing a bit that
            // is already cleared changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, since
                    // only an absent key leaves its bit set.
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                    `mask0` = `mask0` and 0x1.inv()
                }
                1 -> {
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                    `mask0` = `mask0` and 0x2.inv()
                }
                2 -> {
                    emailAddress =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                    `mask0` = `mask0` and 0x4.inv()
                }
                3 -> {
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    `mask0` = `mask0` and 0x8.inv()
                }
                4 -> {
                    vin =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vin", "vin", reader)
                    `mask0` = `mask0` and 0x10.inv()
                }
                5 -> {
                    appVersion =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    `mask0` = `mask0` and 0x20.inv()
                }
                6 -> {
                    timestamp =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    `mask0` = `mask0` and 0x40.inv()
                }
                7 -> {
                    isAcknowledged =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isAcknowledged", "isAcknowledged", reader)
                    `mask0` = `mask0` and 0x80.inv()
                }
                8 -> {
                    deviceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    `mask0` = `mask0` and 0x100.inv()
                }
                9 -> {
                    carrierAccountNumber =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("carrierAccountNumber", "carrierAccountNumber", reader)
                    `mask0` = `mask0` and 0x200.inv()
                }
                10 -> {
                    tspProvider =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tspProvider", "tspProvider", reader)
                    `mask0` = `mask0` and 0x400.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // This equals 0xfffff800 only when the low eleven bits are all cleared, meaning every key
        // was present. For example, with only firstName and vin present, clearing 0x1 and 0x10
        // gives 0xfffff7ee, so the else branch runs.
        if (`mask0` == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Eula(
                firstName = firstName as String,
                lastName = lastName as String,
                emailAddress = emailAddress as String,
                phoneNumber = phoneNumber as String,
                vin = vin as String,
                appVersion = appVersion as String,
                timestamp = timestamp as String,
                isAcknowledged = isAcknowledged as Boolean,
                deviceId = deviceId as String,
                carrierAccountNumber = carrierAccountNumber as Int,
                tspProvider = tspProvider as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Eula> = this.constructorRef ?:
            Eula::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask follows the eleven values, and each set bit makes the constructor use that
            // parameter's declared default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                emailAddress,
                phoneNumber,
                vin,
                appVersion,
                timestamp,
                isAcknowledged,
                deviceId,
                carrierAccountNumber,
                tspProvider,
                `mask0`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Eula?,) {
        // This adapter rejects null itself, so nullable values must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, defaults included, so reading the output back through fromJson
        // takes the direct-constructor path.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("vin")
        stringAdapter.toJson(writer, value.vin)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("isAcknowledged")
        booleanAdapter.toJson(writer, value.isAcknowledged)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("carrierAccountNumber")
        intAdapter.toJson(writer, value.carrierAccountNumber)
        writer.name("tspProvider")
        stringAdapter.toJson(writer, value.tspProvider)
        writer.endObject()
    }

    /**
     * A capacity of 26 is the exact length of the result: 21 characters for the prefix, 4 for Eula
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Eula").append(')') }
}
