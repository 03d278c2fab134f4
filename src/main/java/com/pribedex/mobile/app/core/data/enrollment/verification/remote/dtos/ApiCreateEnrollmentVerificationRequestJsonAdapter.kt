/*
 * Moshi adapter for the send-code request body. It maps emailAddress and businessPhone to the
 * email and phoneNumber properties through adapters obtained from the Moshi instance. Unlike the
 * response adapters, it requires neither field.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiCreateEnrollmentVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCreateEnrollmentVerificationRequest>() {

    /**
     * selectName returns 0 for emailAddress and 1 for businessPhone, following the order given
     * here, so reordering these names would break the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "businessPhone")
    private val emailAdapter: JsonAdapter<Email?> =
        moshi.adapter(Email::class.java, emptySet(), "email")
    private val phoneNumberAdapter: JsonAdapter<NationalPhoneNumberDigits?> =
        moshi.adapter(NationalPhoneNumberDigits::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): ApiCreateEnrollmentVerificationRequest {
        reader.beginObject()
        var email: Email? = null
        var phoneNumber: NationalPhoneNumberDigits? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: whatever the email adapter returns is kept, null
                // included.
                0 -> email = emailAdapter.fromJson(reader)
                1 -> phoneNumber = phoneNumberAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} therefore yields a request with both fields null.
        return ApiCreateEnrollmentVerificationRequest(
            email = email,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCreateEnrollmentVerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // writer.name is called for both keys on every call, in this fixed order, whether or not
        // the values are null.
        writer.name("emailAddress")
        emailAdapter.toJson(writer, value_.email)
        writer.name("businessPhone")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiCreateEnrollmentVerificationRequest)"
}
