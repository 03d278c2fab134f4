/*
 * Converts a JsonWebToken.Payload to and from a JSON object with a string "sub" and a numeric
 * "exp". The flow matches the header adapter: names are matched by index, values are collected in
 * local nullables, and the Payload is built only after endObject. Any member that is missing or
 * null fails the read. toJson writes "sub" first and then "exp".
 */
package com.pribedex.mobile.app.core.data.common.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonWebToken_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonWebToken.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sub", "exp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sub")

  /**
   * A separate adapter for the primitive long type is needed because exp is numeric. The value it
   * reads arrives boxed, so the elvis null check below still applies.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "exp")

  override fun fromJson(reader: JsonReader): JsonWebToken.Payload {
    var sub: String? = null
    var exp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        // An explicit JSON null for "exp" throws here. A repeated "exp" keeps the last value that
        // was read.
        1 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"sub":"abc"} leaves exp null, so missingProperty is thrown for "exp" even
    // though sub is present.
    return JsonWebToken.Payload(
        sub = sub ?: throw Util.missingProperty("sub", "sub", reader),
        exp = exp ?: throw Util.missingProperty("exp", "exp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonWebToken.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value_.sub)
    writer.name("exp")
    // exp is written with the long adapter, so it comes out as a JSON number and not as a string.
    longAdapter.toJson(writer, value_.exp)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(42) {
        append("GeneratedJsonAdapter(").append("JsonWebToken.Payload").append(')')
      }
}
