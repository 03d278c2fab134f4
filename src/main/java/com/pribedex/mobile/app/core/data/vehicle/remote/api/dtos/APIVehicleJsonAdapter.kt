/*
 * Converts APIVehicle to and from JSON through Moshi's streaming reader and writer. fromJson reads
 * keys in any order into nullable locals, skips unknown keys, and builds the vehicle once the
 * object closes. Four strings are required, and the two account-related strings are optional.
 * serviceType may be absent but not null, and the enum adapter Moshi supplies for APIServiceTypes
 * decodes it.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIVehicleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIVehicle>() {
  /**
   * Each key's position here is the number matched in fromJson's when branches, so keep both in
   * step when adding a key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "accountNumber",
      "transponderNumber", "vehicleNumber", "licensePlateNumber", "licensePlateState",
      "serviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the same String type as stringAdapter but keeps a null result, so accountNumber and
   * transponderNumber accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountNumber")

  private val serviceTypeAdapter: JsonAdapter<APIServiceTypes> =
      moshi.adapter(APIServiceTypes::class.java, emptySet(), "serviceType")

  override fun fromJson(reader: JsonReader): APIVehicle {
    var vin: String? = null
    var accountNumber: String? = null
    var transponderNumber: String? = null
    var vehicleNumber: String? = null
    var licensePlateNumber: String? = null
    var licensePlateRegion: String? = null
    // Stays null when the key is absent, which later maps to UNKNOWN.
    var serviceType: APIServiceTypes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "vin", reader)
        // An explicit null and an absent key both leave accountNumber null, so neither case
        // throws.
        1 -> accountNumber = nullableStringAdapter.fromJson(reader)
        2 -> transponderNumber = nullableStringAdapter.fromJson(reader)
        3 -> vehicleNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vehicleNumber", "vehicleNumber", reader)
        4 -> licensePlateNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "licensePlateNumber", "licensePlateNumber", reader)
        5 -> licensePlateRegion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "licensePlateRegion", "licensePlateState", reader)
        // Unlike an absent key, an explicit null serviceType throws unexpectedNull; the enum
        // adapter maps codes such as "2" to PREPASS_PLUS.
        6 -> serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "serviceType", "serviceType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"vin":"V1","vehicleNumber":"7","licensePlateNumber":"P","licensePlateState":"S"}
    // builds a vehicle with null accountNumber and transponderNumber and serviceType UNKNOWN,
    // while dropping vehicleNumber would throw missingProperty.
    return APIVehicle(
        id = vin ?: throw Util.missingProperty("id", "vin", reader),
        accountNumber = accountNumber,
        transponderNumber = transponderNumber,
        vehicleNumber = vehicleNumber ?: throw Util.missingProperty("vehicleNumber", "vehicleNumber",
            reader),
        licensePlateNumber = licensePlateNumber ?: throw Util.missingProperty("licensePlateNumber",
            "licensePlateNumber", reader),
        licensePlateRegion = licensePlateRegion ?: throw Util.missingProperty("licensePlateRegion",
            "licensePlateState", reader),
        // A missing service type falls back to the constructor default.
        serviceType = serviceType ?: APIServiceTypes.UNKNOWN
    )
  }

  override fun toJson(writer: JsonWriter, value_: APIVehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vin")
    stringAdapter.toJson(writer, value_.id)
    writer.name("accountNumber")
    // Optional strings go through nullableStringAdapter, which accepts null, and whether a null is
    // emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("transponderNumber")
    nullableStringAdapter.toJson(writer, value_.transponderNumber)
    writer.name("vehicleNumber")
    stringAdapter.toJson(writer, value_.vehicleNumber)
    writer.name("licensePlateNumber")
    stringAdapter.toJson(writer, value_.licensePlateNumber)
    writer.name("licensePlateState")
    stringAdapter.toJson(writer, value_.licensePlateRegion)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APIVehicle)"
}
