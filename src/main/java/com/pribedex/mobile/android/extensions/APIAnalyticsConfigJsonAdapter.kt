/*
 * Reads and writes APIAnalyticsConfig as a JSON object with one recordableAccounts array, handing
 * the list itself to a Moshi List<Long> adapter. fromJson matches each name against the options
 * table and skips unknown names. After the object ends, it fails if the field never appeared.
 */
package com.pribedex.mobile.android.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIAnalyticsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIAnalyticsConfig>() {
  /**
   * selectName returns the index in this table, 0 for recordableAccounts, or -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recordableAccounts")

  private val listAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "recordableAccounts")

  override fun fromJson(reader: JsonReader): APIAnalyticsConfig {
    var recordableAccounts: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array is rejected here, so a null field and a missing field fail with
        // different errors.
        0 -> recordableAccounts = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordableAccounts",
            "recordableAccounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return APIAnalyticsConfig(
        recordableAccounts = recordableAccounts ?: throw Util.missingProperty("recordableAccounts",
            "recordableAccounts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: APIAnalyticsConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordableAccounts")
    listAdapter.toJson(writer, value_.recordableAccounts)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("APIAnalyticsConfig").append(')') }
}
