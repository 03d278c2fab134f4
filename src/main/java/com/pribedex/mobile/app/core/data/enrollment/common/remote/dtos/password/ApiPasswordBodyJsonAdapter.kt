/*
 * Converts ApiPasswordBody to and from JSON for Moshi. It passes UUID, Email, String and
 * NationalPhoneNumberDigits values to adapters that Moshi resolves when this adapter is built.
 * fromJson gathers each key into a nullable local in any order and builds the object once the JSON
 * object closes. toJson writes the six keys in a fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.password

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class ApiPasswordBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPasswordBody>() {

    /**
     * Positions 0 to 5 in this list are the branch numbers in fromJson, so reordering the list
     * means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enrollmentId", "email",
        "password", "firstName", "lastName", "businessPhone")

    private val enrollmentIdAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "enrollmentId")

    private val emailAdapter: JsonAdapter<Email> = moshi.adapter(Email::class.java, emptySet(), "email")

    /**
     * One String adapter serves password, firstName and lastName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    private val phoneNumberAdapter: JsonAdapter<NationalPhoneNumberDigits> = moshi.adapter(NationalPhoneNumberDigits::class.java,
        emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): ApiPasswordBody {
        var enrollmentId: UUID? = null
        var email: Email? = null
        var password: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var phoneNumber: NationalPhoneNumberDigits? = null

        // beginObject throws if the input is not a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each error names both the Kotlin property and the JSON key, such as givenName and
            // firstName, so a failure also points at the name used in the JSON.
            when (reader.selectName(options)) {
                0 -> enrollmentId = enrollmentIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enrollmentId", "enrollmentId",
                        reader)
                1 -> email = emailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                3 -> givenName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("givenName",
                        "firstName", reader)
                4 -> familyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("familyName",
                        "lastName", reader)
                5 -> phoneNumber = phoneNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "businessPhone",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // unrecognized keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property missing from the input throws missingProperty. For example, a
        // body without businessPhone fails even when every other key is present.
        return ApiPasswordBody(
            enrollmentId = enrollmentId ?: throw Util.missingProperty("enrollmentId",
                "enrollmentId",
                reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            givenName = givenName ?: throw Util.missingProperty("givenName", "firstName", reader),
            familyName = familyName ?: throw Util.missingProperty("familyName", "lastName", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "businessPhone",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPasswordBody?) {
        // A null object is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Properties go back out under their JSON keys, so givenName is written as firstName and
        // phoneNumber as businessPhone, matching what fromJson reads.
        writer.beginObject()
        writer.name("enrollmentId")
        enrollmentIdAdapter.toJson(writer, value.enrollmentId)
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.givenName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.familyName)
        writer.name("businessPhone")
        phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPasswordBody)"
}
