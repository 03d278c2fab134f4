/*
 * Reads and writes APIAlertType JSON by hand for Moshi. fromJson matches each key to an index in
 * options and records in a bit mask which fields arrived. It then calls the primary constructor
 * when all six arrived, and otherwise the Kotlin defaults constructor found by reflection. toJson
 * writes all six fields in declaration order.
 */
package com.pribedex.mobile.app.core.data.alertType.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APIAlertTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIAlertType>() {

    /**
     * Positions here are what selectName returns and must match the when branches, from 0 for id
     * through 5 for description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "displayName",
        "priority",
        "imageUrl",
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "priority"
    )

    // Cached constructor taking the defaults bit mask, used when some fields are absent
    @Volatile
    private var constructorRef: Constructor<APIAlertType>? = null

    override fun fromJson(reader: JsonReader): APIAlertType {
        // Each field read clears its own bit (id 1, name 2, displayName 4, priority 8, imageUrl
        // 16, description 32), so a bit still set marks an absent key.
        var mask = -1
        // Starts at 0 rather than null so the reflective call can unbox it for the int parameter
        // when the key is absent.
        var priority: Int? = 0

        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var displayName: String? = null
        var imageUrl: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only a
                    // missing key gets the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 32.inv()
                }
            }
        }

        reader.endObject()

        // All six fields were present
        if (mask == -64) {
            return APIAlertType(
                id as String, name as String, displayName as String, priority as Int, imageUrl as String, description as String
            )
        }

        // Set bits in the mask tell the defaults constructor to ignore those arguments and use the
        // property defaults instead. For example, JSON with only id and name gives mask -4, so the
        // other four fields stay empty or zero.
        return (
            constructorRef ?: APIAlertType::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }
        )
            .newInstance(id, name, displayName, priority, imageUrl, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: APIAlertType?) {
        // A null value throws, so writing null needs the nullSafe wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        value.let {
            // Empty defaults are still written, so the output always has all six keys.
            writer.beginObject()

            writer.name("id")
            stringAdapter.toJson(writer, it.id)

            writer.name("name")
            stringAdapter.toJson(writer, it.name)

            writer.name("displayName")
            stringAdapter.toJson(writer, it.displayName)

            writer.name("priority")
            intAdapter.toJson(writer, it.priority)

            writer.name("imageUrl")
            stringAdapter.toJson(writer, it.imageUrl)

            writer.name("description")
            stringAdapter.toJson(writer, it.description)
        }

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(APIAlertType)"
    }
}
