/*
 * Reads and writes CompanyDetailsBody as a JSON object and hands each value to an adapter obtained
 * from the Moshi passed in. fromJson keeps values in locals while it scans the keys and checks the
 * required ones only after the object closes. enrollmentId and companyInformation must be present
 * and non-null, while ifta may be missing. toJson always emits all three names in a fixed order
 * and leaves the handling of a null ifta to iftaAdapter.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class CompanyDetailsBodyJsonAdapter(moshi: Moshi): JsonAdapter<CompanyDetailsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enrollmentId", "companyInformation", "ifta")
    /**
     * UUID is not a Kotlin or JSON primitive, so the given Moshi must be able to supply an adapter
     * for it; otherwise this lookup throws while the adapter is being built.
     */
    private val uuidAdapter: JsonAdapter<UUID> =
            moshi.adapter(UUID::class.java, emptySet(), "enrollmentId")
    private val companyInformationAdapter: JsonAdapter<CompanyInformation> =
            moshi.adapter(CompanyInformation::class.java, emptySet(), "companyInformation")
    /**
     * Typed as nullable because ifta is optional; its result is stored without a null check.
     */
    private val iftaAdapter: JsonAdapter<Ifta?> =
            moshi.adapter(Ifta::class.java, emptySet(), "ifta")
    
    override fun fromJson(reader: JsonReader): CompanyDetailsBody {
        var enrollmentId: UUID? = null
        var companyInformation: CompanyInformation? = null
        var ifta: Ifta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either required field fails immediately, and a later duplicate
                // key overwrites an earlier value.
                0 -> enrollmentId = uuidAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enrollmentId", "enrollmentId", reader)
                1 -> companyInformation = companyInformationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("companyInformation", "companyInformation", reader)
                // Unlike the required fields, whatever iftaAdapter returns, null included, is
                // kept. An absent ifta key leaves the field null.
                2 -> ifta = iftaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only after the whole object has been consumed. For
        // example, an object with only companyInformation fails on enrollmentId.
        return CompanyDetailsBody(
                enrollmentId = enrollmentId ?: throw Util.missingProperty("enrollmentId", "enrollmentId",
                        reader),
                companyInformation = companyInformation ?:
                        throw Util.missingProperty("companyInformation", "companyInformation", reader),
                ifta = ifta
        )
    }
    
    override fun toJson(writer: JsonWriter, value: CompanyDetailsBody?) {
        // Null is rejected, so an optional body must be written through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enrollmentId")
        uuidAdapter.toJson(writer, value.enrollmentId)
        writer.name("companyInformation")
        companyInformationAdapter.toJson(writer, value.companyInformation)
        writer.name("ifta")
        iftaAdapter.toJson(writer, value.ifta)
        writer.endObject()
    }
    
    /**
     * Returns the fixed label GeneratedJsonAdapter(CompanyDetailsBody); the number is only the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CompanyDetailsBody").append(')') }
}
