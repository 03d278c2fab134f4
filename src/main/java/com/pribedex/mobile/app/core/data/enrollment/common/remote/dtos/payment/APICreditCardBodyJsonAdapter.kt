/*
 * Converts APICreditCardBody to and from a JSON object with four required string members. fromJson
 * matches keys through options, stores each value in a nullable local and rejects any explicit
 * null at once. After the object ends, it rejects any member that never appeared. toJson writes
 * the four members in declaration order using one shared String adapter.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APICreditCardBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APICreditCardBody>() {
  /**
   * selectName returns the position in this list, so the order of these names must match branches
   * 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardholderName",
      "cardNumber", "expirationDate", "cvv")

  /**
   * "cardholderName" only labels errors; the adapter is reused for all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardholderName")

  /**
   * Member order in the input does not matter, and a repeated key keeps its last value because
   * each occurrence overwrites the local.
   */
  override fun fromJson(reader: JsonReader): APICreditCardBody {
    reader.beginObject()

    var cardholderName: String? = null
    var cardNumber: String? = null
    var expirationDate: String? = null
    var cvv: String? = null

    while (reader.hasNext()) {
      // A JSON null for any known key throws at once, before the rest of the object is read.
      when (reader.selectName(options)) {
        0 -> cardholderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardholderName",
            "cardholderName", reader)
        1 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
            "cardNumber", reader)
        2 -> expirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
            "expirationDate", reader)
        3 -> cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key and its whole value, nested or not, are discarded so reading continues
          // with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body lacking, for example, cvv throws missingProperty for cvv only after the full object
    // has been consumed.
    return APICreditCardBody(
        cardholderName = cardholderName ?: throw Util.missingProperty("cardholderName", "cardholderName", reader),
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
        cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader)
    )
  }

  /**
   * A null body is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: APICreditCardBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cardholderName")
    stringAdapter.toJson(writer, value.cardholderName)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value.cardNumber)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value.expirationDate)
    writer.name("cvv")
    stringAdapter.toJson(writer, value.cvv)
    writer.endObject()
  }

  /**
   * 39 is the exact text length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("APICreditCardBody")
    append(')')
  }
}
