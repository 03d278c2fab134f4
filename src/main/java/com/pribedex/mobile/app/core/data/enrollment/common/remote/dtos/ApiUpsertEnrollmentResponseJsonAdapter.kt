/*
 * Reads and writes the upsert response envelope, where the id sits one level down, as in
 * {"data":{"enrollmentId":<uuid string>}}. The outer object is handled here. The inner object goes
 * to the ApiUpsertEnrollmentId adapter obtained from Moshi.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUpsertEnrollmentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUpsertEnrollmentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val enrollmentDataAdapter: JsonAdapter<ApiUpsertEnrollmentId> = moshi.adapter(
    ApiUpsertEnrollmentId::class.java,
    emptySet(),
    "enrollmentData",
  )

  /**
   * Top-level keys other than data, such as a sibling metadata field, are skipped. A data value of
   * null throws, and so does an absent data key.
   */
  override fun fromJson(reader: JsonReader): ApiUpsertEnrollmentResponse {
    var enrollmentData: ApiUpsertEnrollmentId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enrollmentData = this.enrollmentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "enrollmentData",
            "data",
            reader,
        )
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiUpsertEnrollmentResponse(
      enrollmentData ?: throw Util.missingProperty("enrollmentData", "data", reader),
    )
  }

  /**
   * Writing needs a non-null value. Wrapping the adapter with nullSafe() makes a null write as
   * JSON null instead of throwing.
   */
  override fun toJson(writer: JsonWriter, value: ApiUpsertEnrollmentResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("data")
    this.enrollmentDataAdapter.toJson(writer, value.enrollmentData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUpsertEnrollmentResponse)"
}
