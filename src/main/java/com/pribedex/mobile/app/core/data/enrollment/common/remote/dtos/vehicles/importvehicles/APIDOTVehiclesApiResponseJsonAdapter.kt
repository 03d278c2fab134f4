/*
 * Reads and writes APIDOTVehiclesApiResponse with Moshi. fromJson collects success, data and
 * statusCode into local nulls while scanning keys and skips any other key, then builds the object
 * through its constructor. The data value goes to whatever adapter Moshi supplies for
 * APIDOTVehiclesDataResponse, which in turn parses the item list. None of the three properties has
 * a default, so there is no mask or reflective constructor path, and every key must be present and
 * non-null.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIDOTVehiclesApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIDOTVehiclesApiResponse>() {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "statusCode")

    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "success"
    )

    private val dataAdapter: JsonAdapter<APIDOTVehiclesDataResponse> = moshi.adapter(
        APIDOTVehiclesDataResponse::class.java,
        emptySet(),
        "data"
    )

    private val statusCodeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusCode"
    )

    override fun fromJson(reader: JsonReader): APIDOTVehiclesApiResponse {
        var success: Boolean? = null
        var data: APIDOTVehiclesDataResponse? = null
        var statusCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    success = successAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }

                1 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        // Errors report the property as data_ and the JSON key as data.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                2 -> {
                    statusCode = statusCodeAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "statusCode", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A key that was never seen leaves its local null, which missingProperty turns into an
        // exception; for example, a body with only success and data fails on statusCode.
        return APIDOTVehiclesApiResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
        )
    }

    /**
     * Writes all three keys in options order; a null value throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: APIDOTVehiclesApiResponse?) {
        val nonNullValue = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, nonNullValue.success)
        writer.name("data")
        dataAdapter.toJson(writer, nonNullValue.data)
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, nonNullValue.statusCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(APIDOTVehiclesApiResponse)"
    }
}
