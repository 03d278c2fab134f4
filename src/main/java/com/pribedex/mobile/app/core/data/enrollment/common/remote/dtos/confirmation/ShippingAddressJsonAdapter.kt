/*
 * Reads and writes ShippingAddress as a JSON object with the keys street, zipCode, city and state.
 * All four fields share one String adapter, which is looked up from Moshi when the adapter is
 * built. fromJson collects values while it scans the keys and skips any name it does not know. It
 * constructs the address only after the object closes.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSemicolon", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused"
)
public class ShippingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddress>() {
  /**
   * The index order is 0 street, 1 zipCode, 2 city and 3 state, and it must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "zipCode", "city",
      "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "street")

  /**
   * The capacity of 37 is 21 prefix characters, plus 15 for the class name, plus 1 for the closing
   * parenthesis.
   */
  @Suppress("unused", "ForbiddenVoid")
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShippingAddress").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingAddress {
    var street: String? = null
    var zipCode: String? = null
    var city: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any of the four fields throws at once, and the error names
        // both the property and the JSON key.
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
        1 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode", "zipCode", reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error. An
    // address that has only three of the four keys is therefore rejected.
    return ShippingAddress(
        street = street ?: throw Util.missingProperty("street", "street", reader),
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShippingAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
