/*
 * Converts CompanyInformation to and from JSON. It reads the two strings with a shared String
 * adapter and the nested address object with an Address adapter taken from the same Moshi. Values
 * are gathered into locals during a single pass over the keys, and unknown keys are skipped. The
 * instance is built only after endObject and fails if any of the three keys is missing or null.
 * toJson writes carrierName, dotNumber and address in that fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyInformationJsonAdapter(moshi: Moshi): JsonAdapter<CompanyInformation>() {
    /**
     * The list order defines the indexes 0 to 2 that the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrierName", "dotNumber", "address")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(java.lang.String::class.java, emptySet(), "carrierName")
    /**
     * The address is parsed by this nested adapter, so a missing or null field inside it fails
     * within that call and the error propagates out of fromJson.
     */
    private val addressAdapter: JsonAdapter<Address> =
            moshi.adapter(Address::class.java, emptySet(), "address")
    
    override fun fromJson(reader: JsonReader): CompanyInformation {
        var carrierName: String? = null
        var dotNumber: String? = null
        var address: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here, and a duplicate key overwrites an
                // earlier value.
                0 -> carrierName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("carrierName", "carrierName", reader)
                1 -> dotNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dotNumber", "dotNumber", reader)
                2 -> address = addressAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in order, so an object lacking both strings reports
        // carrierName first.
        return CompanyInformation(
                carrierName = carrierName ?: throw Util.missingProperty("carrierName", "carrierName", reader),
                dotNumber = dotNumber ?: throw Util.missingProperty("dotNumber", "dotNumber", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: CompanyInformation?) {
        // Null is rejected, so an optional value needs this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrierName")
        stringAdapter.toJson(writer, value.carrierName)
        writer.name("dotNumber")
        stringAdapter.toJson(writer, value.dotNumber)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
    
    /**
     * Returns the fixed label GeneratedJsonAdapter(CompanyInformation); the argument is only a
     * starting capacity.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("CompanyInformation").append(')') }
}
