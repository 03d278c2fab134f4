/*
 * Reads and writes ApiEnrollmentOffering JSON by delegating each field to an adapter that Moshi
 * supplies once, at construction. fromJson takes the object's keys in any order and stores each
 * value in a local variable, then builds the offering after the closing brace. It throws when id,
 * name or currency is missing or null. toJson writes all seven keys in one fixed order, reusing
 * the same adapters.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.money.CurrencyUnit
import java.util.UUID

class ApiEnrollmentOfferingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiEnrollmentOffering>() {
    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson rely on it, so reordering these keys would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "pricing", "price",
        "currency", "description", "tags"
    )

    private val idAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java, setOf(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(),
        "name"
    )

    /**
     * A single boxed Double adapter serves both "pricing" and "price", and the boxed type is what
     * lets a JSON null decode to a Kotlin null.
     */
    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        setOf(), "priceAmount1"
    )

    private val currencyAdapter: JsonAdapter<CurrencyUnit> = moshi.adapter(
        CurrencyUnit::class.java,
        setOf(), "priceCurrencyUnit"
    )

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf(),
        "description"
    )

    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), setOf(), "tags"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiEnrollmentOffering)"

    override fun fromJson(reader: JsonReader): ApiEnrollmentOffering? {
        // Each local starts as null, so after the loop a null means the key never appeared or its
        // value was null. If a key repeats, the later value overwrites the earlier one.
        var localdata: UUID? = null
        var name: String? = null
        var priceAmount1: Double? = null
        var priceAmount2: Double? = null
        var currencyUnit: CurrencyUnit? = null
        var description: String? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key and its whole value are skipped, so extra server fields such
                    // as "extra": {"a": 1} are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for "id" fails here with unexpectedNull. A key that is
                // absent is only caught after the loop, as missingProperty.
                0 -> localdata = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                // Optional fields take a null without error. For example, {"id":..., "name":"A",
                // "currency":"EUR"} decodes with both amounts, the description and the tags set to
                // null.
                2 -> priceAmount1 = priceAdapter.fromJson(reader)
                3 -> priceAmount2 = priceAdapter.fromJson(reader)
                4 -> currencyUnit = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "priceCurrencyUnit",
                        "currency",
                        reader
                    )

                5 -> description = descriptionAdapter.fromJson(reader)
                6 -> tags = tagsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The three required values are checked only here, after the whole object is consumed, so
        // an object missing "currency" is read to its end before the missingProperty exception.
        return ApiEnrollmentOffering(
            id = localdata ?: throw Util.missingProperty(
                "id", "id", reader
            ),
            name = name ?: throw Util.missingProperty(
                "name", "name", reader
            ),
            priceAmount1 = priceAmount1,
            priceAmount2 = priceAmount2,
            priceCurrencyUnit = currencyUnit ?: throw Util.missingProperty(
                "priceCurrencyUnit",
                "currency", reader
            ),
            description = description,
            tags = tags,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiEnrollmentOffering?) {
        // A null offering is rejected; writing a null requires the nullSafe wrapper named in the
        // message.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("pricing")
        priceAdapter.toJson(writer, value_.priceAmount1)
        writer.name("price")
        priceAdapter.toJson(writer, value_.priceAmount2)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.priceCurrencyUnit)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
