/*
 * Reads and writes ApiEnrollmentDotCompanyDetails as a JSON object with Moshi. For each field it
 * uses an adapter resolved from the Moshi instance, so the nested address and each list element
 * are parsed by their own adapters. fromJson collects the values into nullable local variables and
 * builds the object only after endObject, throwing if any field was missing or null. toJson writes
 * the fields in a fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiEnrollmentDotCompanyDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiEnrollmentDotCompanyDetails>() {
    /**
     * The order of these names sets the indexes 0 to 3 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrierName", "isActive",
            "address", "ifta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carrierName")

    /**
     * Uses the primitive boolean type, so a JSON null makes the adapter return null, which
     * fromJson then rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isActive")

    private val addressAdapter: JsonAdapter<ApiEnrollmentDotCompanyAddress> =
            moshi.adapter(ApiEnrollmentDotCompanyAddress::class.java, emptySet(), "address")

    /**
     * Adapter for List<ApiEnrollmentDotIfta>, built as a parameterized type; an empty array is
     * accepted.
     */
    private val ifta: JsonAdapter<List<ApiEnrollmentDotIfta>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiEnrollmentDotIfta::class.java), emptySet(), "ifta")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter").append('(').append("ApiEnrollmentDotCompanyDetails").append(')') }

    public override fun fromJson(reader: JsonReader): ApiEnrollmentDotCompanyDetails {
        var carrierName: String? = null
        // Kept nullable so that an absent isActive can be told apart from false.
        var isActive: Boolean? = null
        var address: ApiEnrollmentDotCompanyAddress? = null
        // This local shadows the ifta adapter field, which is why the field is reached through
        // this.ifta.
        var ifta: List<ApiEnrollmentDotIfta>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carrierName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carrierName", "carrierName", reader)
                1 -> isActive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                2 -> address = addressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                3 -> ifta = this.ifta.fromJson(reader) ?: throw Util.unexpectedNull("ifta", "ifta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values are skipped so that extra fields from the
                    // server do not cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field that was never seen throws missingProperty; if a name repeats, its last value
        // is kept.
        return ApiEnrollmentDotCompanyDetails(
            carrierName = carrierName ?: throw Util.missingProperty("carrierName", "carrierName", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            ifta = ifta ?: throw Util.missingProperty("ifta", "ifta", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiEnrollmentDotCompanyDetails?) {
        if (value_ == null) {
            // Null cannot be written unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrierName")
        stringAdapter.toJson(writer, value_.carrierName)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("ifta")
        // this.ifta is the list adapter field, not the ifta property of value_.
        this.ifta.toJson(writer, value_.ifta)
        writer.endObject()
    }
}
