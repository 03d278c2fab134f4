/*
 * Converts ApiUpsertEnrollmentId to and from a JSON object with one key, enrollmentId, and hands
 * the UUID value to the UUID adapter supplied by the Moshi instance.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.UUID

class ApiUpsertEnrollmentIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUpsertEnrollmentId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enrollmentId")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(
    UUID::class.java,
    emptySet(),
    "id",
  )

  override fun fromJson(reader: JsonReader): ApiUpsertEnrollmentId {
    var id: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws. A repeated key overwrites the earlier value, so the last
        // enrollmentId read wins.
        0 -> id = this.uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "id",
          "enrollmentId",
          reader,
        )
        -1 -> {
          // Unknown keys are consumed together with their values so the loop stays aligned, and
          // {"enrollmentId":..., "extra":1} still parses.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id is still unset here, the key never appeared, and a missing-property error is thrown.
    return ApiUpsertEnrollmentId(
      id ?: throw Util.missingProperty("id", "enrollmentId", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiUpsertEnrollmentId?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("enrollmentId")
    this.uuidAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUpsertEnrollmentId)"
}
