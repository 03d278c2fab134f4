/*
 * Converts APIBankAccountBody to and from a JSON object with four required string members.
 * fromJson collects each member into a nullable local as it appears, in any order, and builds the
 * body only after the object closes and all four are present. toJson writes the members back in a
 * fixed order. One shared String adapter serves every field.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIBankAccountBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBankAccountBody>() {
  /**
   * The position of each key here is what selectName returns, so this order must match the 0 to 3
   * branches in fromJson; reordering keys without reordering branches would put values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber",
      "routingNumber", "confirmAccountNumber", "confirmRoutingNumber")

  /**
   * The last argument only names a property for Moshi's error messages; this single adapter is
   * still reused for all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  /**
   * Fails with a JsonDataException from Util when a member is explicitly null or absent; if a key
   * repeats in the input, its last value wins because each occurrence overwrites the local.
   */
  override fun fromJson(reader: JsonReader): APIBankAccountBody {
    reader.beginObject()

    var accountNumber: String? = null
    var routingNumber: String? = null
    var confirmAccountNumber: String? = null
    var confirmRoutingNumber: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
            "accountNumber", reader)
        1 -> routingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routingNumber",
            "routingNumber", reader)
        2 -> confirmAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "confirmAccountNumber", "confirmAccountNumber", reader)
        3 -> confirmRoutingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "confirmRoutingNumber", "confirmRoutingNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the key and skipValue the whole value, even a
          // nested object or array, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so {"accountNumber":"1"} is read fully and then
    // fails on routingNumber, the first missing field in constructor order.
    return APIBankAccountBody(
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
        routingNumber = routingNumber ?: throw Util.missingProperty("routingNumber", "routingNumber", reader),
        confirmAccountNumber = confirmAccountNumber ?: throw Util.missingProperty("confirmAccountNumber",
            "confirmAccountNumber", reader),
        confirmRoutingNumber = confirmRoutingNumber ?: throw Util.missingProperty("confirmRoutingNumber",
            "confirmRoutingNumber", reader)
    )
  }

  /**
   * A null body is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: APIBankAccountBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("routingNumber")
    stringAdapter.toJson(writer, value.routingNumber)
    writer.name("confirmAccountNumber")
    stringAdapter.toJson(writer, value.confirmAccountNumber)
    writer.name("confirmRoutingNumber")
    stringAdapter.toJson(writer, value.confirmRoutingNumber)
    writer.endObject()
  }

  /**
   * The capacity 40 is the exact length of the text built here: 21 for the prefix, 18 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(")
    append("APIBankAccountBody")
    append(')')
  }
}
