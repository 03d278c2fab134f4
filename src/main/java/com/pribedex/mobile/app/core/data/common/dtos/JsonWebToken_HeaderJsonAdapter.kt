/*
 * Converts a JsonWebToken.Header to and from a JSON object with the string members "alg" and
 * "typ", using one Moshi String adapter for both. fromJson reads each member into a local nullable
 * and builds the Header only after the object closes, so a member that is missing or explicitly
 * null ends in an error. toJson writes both members in a fixed order.
 */
package com.pribedex.mobile.app.core.data.common.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonWebToken_HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonWebToken.Header>() {
  /**
   * The order of names sets the indices that selectName returns, 0 for "alg" and 1 for "typ", so
   * reordering it means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alg", "typ")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alg")

  override fun fromJson(reader: JsonReader): JsonWebToken.Header {
    var alg: String? = null
    var typ: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known name throws here at once. If a name repeats, the later
        // value replaces the earlier one.
        0 -> alg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg", "alg", reader)
        1 -> typ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typ", "typ", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped so that the next loop pass starts at the
          // following member, for example after an extra "kid".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"alg":"HS256"} leaves typ null, so missingProperty is thrown for "typ".
    return JsonWebToken.Header(
        alg = alg ?: throw Util.missingProperty("alg", "alg", reader),
        typ = typ ?: throw Util.missingProperty("typ", "typ", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonWebToken.Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alg")
    stringAdapter.toJson(writer, value_.alg)
    writer.name("typ")
    stringAdapter.toJson(writer, value_.typ)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(41) {
        append("GeneratedJsonAdapter(").append("JsonWebToken.Header").append(')')
      }
}
