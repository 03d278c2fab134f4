/*
 * Moshi adapter for APITspInfo that matches the vin and tspSource keys by index, hands each value
 * to a child adapter, and writes both keys in that order.
 */
package com.pribedex.mobile.app.core.data.session.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class APITspInfoJsonAdapter(moshi: Moshi) : JsonAdapter<APITspInfo>() {
  /**
   * The key order here fixes the indexes selectName returns: 0 for vin and 1 for tspSource.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "tspSource")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "vin")

  private val providersNameAdapter: JsonAdapter<APITspProvidersName> =
      moshi.adapter(APITspProvidersName::class.java, emptySet(), "providersName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("APITspInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): APITspInfo {
      var vin: String? = null
      var providersName: APITspProvidersName? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // A repeated key overwrites the earlier value, so the last one wins; a JSON null for
          // either key throws at once.
          when (reader.selectName(options)) {
              0 -> vin = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("vin", "vin", reader)
              1 -> providersName = providersNameAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("providersName", "tspSource", reader)
              -1 -> {
                  // Unknown keys yield -1, and both the name and the value must be skipped to
                  // leave the reader on the next key.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // An absent key is only detected here, after the whole object is read, and it throws
      // missingProperty rather than unexpectedNull.
      return APITspInfo(
              vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
              providersName = providersName ?: throw Util.missingProperty("providersName", "tspSource", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value_: APITspInfo?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("vin")
      stringAdapter.toJson(writer, value_.vin)
      writer.name("tspSource")
      providersNameAdapter.toJson(writer, value_.providersName)
      writer.endObject()
  }
}
