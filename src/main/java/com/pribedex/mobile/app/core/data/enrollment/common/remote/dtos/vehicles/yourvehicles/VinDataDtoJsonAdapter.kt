/*
 * Reads and writes VinDataDto as a JSON object through Moshi's streaming API, using Boolean and
 * VinDetailsDto adapters that are looked up once when this adapter is built. Parsing collects both
 * keys into nullable locals, skips unknown keys, and fails if either value is null or missing.
 * Writing emits isValid first, then vinDetails.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VinDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VinDataDto>() {
  /**
   * Index 0 is isValid and index 1 is vinDetails, matching the when branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("isValid", "vinDetails")

  val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isValid")

  val vinDetailsDtoAdapter: JsonAdapter<VinDetailsDto> =
      moshi.adapter<VinDetailsDto>(VinDetailsDto::class.java, emptySet(), "vinDetails")

  /**
   * The capacity of 32 is the exact length of GeneratedJsonAdapter(VinDataDto): 21 plus 10 plus 1.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("VinDataDto").append(')')
  }

  override fun fromJson(reader: JsonReader): com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.VinDataDto {
    reader.beginObject()
    var isValid: Boolean? = null
    var vinDetails: VinDetailsDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An isValid given as JSON null throws here instead of defaulting to false.
        0 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", "isValid",
            reader)

        1 -> vinDetails = vinDetailsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vinDetails",
            "vinDetails", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"isValid": true} with no vinDetails key fails here with missingProperty for
    // vinDetails.
    return VinDataDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
        vinDetails = vinDetails ?: throw Util.missingProperty("vinDetails", "vinDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.VinDataDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("isValid")
    booleanAdapter.toJson(writer, value.isValid)

    writer.name("vinDetails")
    vinDetailsDtoAdapter.toJson(writer, value.vinDetails)

    writer.endObject()
  }
}
