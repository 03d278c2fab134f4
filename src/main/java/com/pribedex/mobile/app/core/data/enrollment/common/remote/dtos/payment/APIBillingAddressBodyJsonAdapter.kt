/*
 * Converts APIBillingAddressBody to and from a JSON object keyed by JSON names, not by the Kotlin
 * property names. fromJson gathers members in any order into nullable locals and, after the object
 * closes, requires every field except street2. Two adapters share the work: a non-null String
 * adapter for five fields and a nullable one for street2. toJson emits all six keys in a fixed
 * order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIBillingAddressBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIBillingAddressBody>() {
  /**
   * The index of each JSON key in this list is what selectName returns, so this order must stay in
   * step with the 0 to 5 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streetAddress",
      "streetAddress2", "postalCode", "city", "state", "country")

  /**
   * "street" only labels error messages; the same adapter reads and writes street, zipCode, city,
   * state and country.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  /**
   * This adapter is kept separate so that a JSON null for streetAddress2 is accepted instead of
   * raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "street2")

  /**
   * Errors from Util name both the Kotlin property and the JSON key, for example "zipCode" and
   * "postalCode", so a failure can be traced on either side.
   */
  override fun fromJson(reader: JsonReader): APIBillingAddressBody {
    reader.beginObject()

    var street: String? = null
    var street2: String? = null
    var zipCode: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "streetAddress", reader)
        // No null check here, so an explicit null and an absent streetAddress2 both leave street2
        // null.
        1 -> street2 = nullableStringAdapter.fromJson(reader)
        2 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode", "postalCode",
            reader)
        3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the whole value lets extra server fields pass without
          // breaking the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // street2 is passed through unchecked, while each of the five required fields throws
    // missingProperty if it never appeared in the object.
    return APIBillingAddressBody(
        street = street ?: throw Util.missingProperty("street", "streetAddress", reader),
        street2 = street2,
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "postalCode", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  /**
   * A null address is refused; only street2 inside the body may be null.
   */
  override fun toJson(writer: JsonWriter, value: APIBillingAddressBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value.street)
    writer.name("streetAddress2")
    // When street2 is null, Moshi's writer drops the streetAddress2 key entirely unless it is set
    // to serialize nulls.
    nullableStringAdapter.toJson(writer, value.street2)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  /**
   * 43 is the exact text length: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(")
    append("APIBillingAddressBody")
    append(')')
  }
}
