/*
 * Converts AlertSettingsResponse to and from JSON with Moshi. Reading matches each key against a
 * fixed option list and parses known values through a shared String or Int adapter. It also
 * records in a bitmask which fields were seen. The mask then decides whether the constructor is
 * called directly or through the reflective defaults constructor. Writing always emits all three
 * fields in a fixed order.
 */
package com.pribedex.mobile.app.core.data.alertSettings.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlertSettingsResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is name, 1 is featureStatus,
     * 2 is alertTypeCategoryId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "featureStatus",
            "alertTypeCategoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "featureStatus")

    /**
     * The reflective constructor lookup is done lazily and cached. Volatile makes a cached value
     * written by one thread visible to others.
     */
    @Volatile
    private var constructorCache: Constructor<AlertSettingsResponse>? = null

    override fun fromJson(reader: JsonReader): AlertSettingsResponse {
        reader.beginObject()
        var name: String? = null
        // Starts at 0 rather than null because passing null for a primitive int parameter through
        // reflection throws. When the key is absent, the mask bit tells the defaults constructor
        // to ignore this value.
        var featureStatus: Int? = 0
        var alertTypeCategoryId: String? = null
        // Starts with all bits set. Each field read clears its own bit, so any bit still set marks
        // a parameter that should take its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option list are consumed and ignored, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key uses the default.
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    featureStatus = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("featureStatus", "featureStatus", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    alertTypeCategoryId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("alertTypeCategoryId", "alertTypeCategoryId", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields present gives 0xfffffff8. If only name is present, the mask is -1 and
        // not 1 = 0xfffffffe. That fails this check, and bits 1 and 2 tell the defaults
        // constructor to fill featureStatus and alertTypeCategoryId.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AlertSettingsResponse(
                    name = name as String,
                    featureStatus = featureStatus as Int,
                    alertTypeCategoryId = alertTypeCategoryId as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<AlertSettingsResponse> = this.constructorCache ?:
                AlertSettingsResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        // Arguments follow the synthetic constructor's layout: the three fields, then the default
        // mask, then null for the marker parameter.
        return localConstructor.newInstance(
                name,
                featureStatus,
                alertTypeCategoryId,
                mask,
                null
        )
    }

    /**
     * A null value throws, so callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AlertSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("featureStatus")
        intAdapter.toJson(writer, value_.featureStatus)
        writer.name("alertTypeCategoryId")
        stringAdapter.toJson(writer, value_.alertTypeCategoryId)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the exact length of the built string.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AlertSettingsResponse").append(')') }
}
