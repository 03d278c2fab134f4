/*
 * Converts ApiUpsertEnrollmentRequest to and from JSON with the keys interestedServices and
 * contact, mapping the first onto the offerings property. Reading loops over the object's keys and
 * matches each one against the options table by index. It passes values to a List<UUID> adapter
 * and an ApiEnrollmentContact adapter. Writing emits the two keys in that fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos

import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.contact.ApiEnrollmentContact
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.UUID

class ApiUpsertEnrollmentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUpsertEnrollmentRequest>() {
  /**
   * These indices drive the when branches below: 0 is interestedServices, 1 is contact, and -1
   * means the key matches neither.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interestedServices", "contact")

  private val offeringsAdapter: JsonAdapter<List<UUID>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, UUID::class.java),
    emptySet(),
    "offerings",
  )

  private val contactAdapter: JsonAdapter<ApiEnrollmentContact> = moshi.adapter(
    ApiEnrollmentContact::class.java,
    emptySet(),
    "contact",
  )

  override fun fromJson(reader: JsonReader): ApiUpsertEnrollmentRequest {
    var offerings: List<UUID>? = null
    var contact: ApiEnrollmentContact? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only a JSON null is rejected, with
        // an error that names both offerings and interestedServices.
        0 -> offerings =
            this.offeringsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "offerings",
                "interestedServices",
                reader,
            )
        1 -> contact =
            this.contactAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "contact",
                "contact",
                reader,
            )
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so if both keys are absent the error reports offerings
    // first.
    return ApiUpsertEnrollmentRequest(
      offerings ?: throw Util.missingProperty("offerings", "interestedServices", reader),
      contact ?: throw Util.missingProperty("contact", "contact", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiUpsertEnrollmentRequest?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("interestedServices")
    this.offeringsAdapter.toJson(writer, value.offerings)
    writer.name("contact")
    this.contactAdapter.toJson(writer, value.contact)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUpsertEnrollmentRequest)"
}
