/*
 * Moshi adapter for APITspToken that reads only the accessToken key, parses its value with the
 * JsonWebToken adapter, and skips every other key.
 */
package com.pribedex.mobile.app.core.data.session.remote.dtos

import com.pribedex.mobile.app.core.data.common.dtos.JsonWebToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class APITspTokenJsonAdapter(moshi: Moshi) : JsonAdapter<APITspToken>() {
  /**
   * The single option gives index 0 for accessToken; any other key makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

  private val accessTokenAdapter: JsonAdapter<JsonWebToken> =
      moshi.adapter(JsonWebToken::class.java, emptySet(), "accessToken")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("APITspToken").append(')')
  }

  override fun fromJson(reader: JsonReader): APITspToken {
      var accessToken: JsonWebToken? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null token throws unexpectedNull at once, and a repeated key keeps the last
              // value.
              0 -> accessToken = accessTokenAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
              -1 -> {
                  // Skipping both the name and the value leaves the reader on the next key of an
                  // unknown field.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A response without accessToken throws missingProperty here, so the adapter never builds a
      // token object with a null token.
      return APITspToken(accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader))
  }

  override fun toJson(writer: JsonWriter, value_: APITspToken?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("accessToken")
      accessTokenAdapter.toJson(writer, value_.accessToken)
      writer.endObject()
  }
}
