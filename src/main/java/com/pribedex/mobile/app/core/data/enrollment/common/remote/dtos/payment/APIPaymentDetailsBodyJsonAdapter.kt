/*
 * Converts APIPaymentDetailsBody to and from JSON by hand, one property at a time. The constructor
 * gets one delegate adapter per property from the given Moshi instance. fromJson walks the object,
 * keeps each value in a nullable local, and then builds the data class, failing if a required key
 * was missing. toJson writes all seven keys in a fixed order. The position of each name in options
 * must match the branch number in fromJson.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class APIPaymentDetailsBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<APIPaymentDetailsBody>() {
    /**
     * Each name's index here is the value selectName returns, so reordering these names without
     * renumbering the when branches in fromJson would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enrollmentId",
        "billingAddress",
        "serviceTypeId",
        "paymentType",
        "creditCard",
        "bankAccount",
        "autoPay")

    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java,
        emptySet(), "enrollmentId")

    private val billingAddressAdapter: JsonAdapter<APIBillingAddressBody> =
        moshi.adapter(APIBillingAddressBody::class.java, emptySet(), "billingAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "serviceTypeId")

    private val paymentMethodAdapter: JsonAdapter<ApiPaymentMethod> =
        moshi.adapter(ApiPaymentMethod::class.java, emptySet(), "paymentType")

    /**
     * Nothing is checked for null when this value is read, so a JSON null leaves creditCard null,
     * and so does an absent key.
     */
    private val creditCardAdapter: JsonAdapter<APICreditCardBody?> =
        moshi.adapter(APICreditCardBody::class.java, emptySet(), "creditCard")

    private val bankAccountAdapter: JsonAdapter<APIBankAccountBody?> =
        moshi.adapter(APIBankAccountBody::class.java, emptySet(), "bankAccount")

    /**
     * javaPrimitiveType asks for the primitive boolean type rather than the boxed
     * java.lang.Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "autoPay")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("APIPaymentDetailsBody").append(')') }

    /**
     * If a key appears twice, the later value overwrites the earlier one. A JSON null for a
     * required key throws as soon as it is read. A required key that never appears throws only
     * after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): APIPaymentDetailsBody {
        var enrollmentId: UUID? = null
        var billingAddress: APIBillingAddressBody? = null
        var serviceTypeId: String? = null
        var paymentMethod: ApiPaymentMethod? = null
        var creditCard: APICreditCardBody? = null
        var bankAccount: APIBankAccountBody? = null
        var autoPay: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enrollmentId = uuidAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enrollmentId", "enrollmentId", reader)
                1 -> billingAddress = billingAddressAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("billingAddress", "billingAddress", reader)
                2 -> serviceTypeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceTypeId", "serviceTypeId", reader)
                3 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentType", "paymentType", reader)
                // creditCard and bankAccount are both optional and are kept as read, with no check
                // against paymentType, so both, one or neither may be set.
                4 -> creditCard = creditCardAdapter.fromJson(reader)
                5 -> bankAccount = bankAccountAdapter.fromJson(reader)
                6 -> autoPay = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("autoPay", "autoPay", reader)
                -1 -> { reader.skipName()
                    reader.skipValue() } } }
        reader.endObject()

        // Each required local still null here means its key was absent. Example: a body with no
        // "autoPay" key gets through the loop and then throws missingProperty for autoPay.
        return APIPaymentDetailsBody(
            enrollmentId = enrollmentId ?: throw
                    Util.missingProperty("enrollmentId", "enrollmentId", reader),
            billingAddress = billingAddress ?: throw
                    Util.missingProperty("billingAddress", "billingAddress", reader),
            serviceTypeId = serviceTypeId ?: throw
                    Util.missingProperty("serviceTypeId", "serviceTypeId", reader),
            paymentType = paymentMethod ?: throw
                    Util.missingProperty("paymentType", "paymentType", reader),
            creditCard = creditCard,
            bankAccount = bankAccount,
            autoPay = autoPay ?: throw Util.missingProperty("autoPay", "autoPay", reader)
        ) }

    /**
     * A null top-level value is rejected rather than written as JSON null. Every other value,
     * including a null creditCard or bankAccount, is passed to its delegate adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value: APIPaymentDetailsBody?) {
        if (value == null) { throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("enrollmentId")
        uuidAdapter.toJson(writer, value.enrollmentId)
        writer.name("billingAddress")
        billingAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("serviceTypeId")
        stringAdapter.toJson(writer, value.serviceTypeId)
        writer.name("paymentType")
        paymentMethodAdapter.toJson(writer, value.paymentType)
        writer.name("creditCard")
        creditCardAdapter.toJson(writer, value.creditCard)
        writer.name("bankAccount")
        bankAccountAdapter.toJson(writer, value.bankAccount)
        writer.name("autoPay")
        booleanAdapter.toJson(writer, value.autoPay)
        writer.endObject() }
}
