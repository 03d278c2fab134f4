/*
 * Reads and writes the enrollment verification request body, mapping the JSON keys emailAddress,
 * businessPhone and code onto the email, phoneNumber and code properties. Each value goes to an
 * adapter taken from Moshi once at construction. This class only walks the object and decides
 * which properties may be null or absent.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiVerifyEnrollmentVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiVerifyEnrollmentVerificationRequest>() {
    /**
     * Order matters: selectName returns a position in this list, so the 0, 1 and 2 branches in
     * fromJson must stay aligned with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "businessPhone", "code")
    val nullableEmailAdapter: JsonAdapter<Email?> = moshi.adapter(Email::class.java, emptySet<Annotation>(), "email")
    val nullableNationalPhoneNumberDigitsAdapter: JsonAdapter<NationalPhoneNumberDigits?> = moshi.adapter(NationalPhoneNumberDigits::class.java, emptySet<Annotation>(), "phoneNumber")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "code")
    
    override fun fromJson(reader: JsonReader): ApiVerifyEnrollmentVerificationRequest {
        var email: Email? = null
        var phoneNumber: NationalPhoneNumberDigits? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) { 
                reader.skipName()
                reader.skipValue()
            } else when (index) {
                // Email and phone are optional: an absent key leaves the value null, and there is
                // no missing-property check for either.
                0 -> email = nullableEmailAdapter.fromJson(reader)
                1 -> phoneNumber = nullableNationalPhoneNumberDigitsAdapter.fromJson(reader)
                // Code is required, and a JSON null throws. For example, {"code":"1234","extra":1}
                // yields code 1234, skips extra and leaves both contact fields null.
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()
        // A body with no code key throws instead of building a request; a repeated key keeps its
        // last value.
        return ApiVerifyEnrollmentVerificationRequest(
                email = email,
                phoneNumber = phoneNumber,
                code = code ?: throw Util.missingProperty("code",
                    "code", reader)) 
    }
    
    override fun toJson(writer: JsonWriter, value: ApiVerifyEnrollmentVerificationRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All three names are written on every call, even when email or phone is null.
        writer.name("emailAddress")
        nullableEmailAdapter.toJson(writer, value.email)
        writer.name("businessPhone")
        nullableNationalPhoneNumberDigitsAdapter.toJson(writer, value.phoneNumber)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(ApiVerifyEnrollmentVerificationRequest)") }
}
