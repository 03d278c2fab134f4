/*
 * Converts APITspVehicle to and from JSON by hand, through Moshi's streaming reader and writer.
 * fromJson gathers each recognised key into a nullable local and skips unknown keys. Once the
 * object closes, it builds the vehicle, throwing if any of the five fields is null or absent.
 * toJson writes the same five keys with the string and long adapters looked up at construction.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APITspVehicleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APITspVehicle>() {
  /**
   * The key order fixes the index that selectName returns, so branch 0 is vin and branch 4 is
   * licensePlate; reordering keys here requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "accountNumber",
      "deviceId", "baseState", "licensePlate")

  /**
   * One string adapter serves all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "accountNumber")

  override fun fromJson(reader: JsonReader): APITspVehicle {
    var vin: String? = null
    var accountNumber: Long? = null
    var transponderNumber: String? = null
    var licensePlateRegion: String? = null
    var licensePlateNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key holding JSON null fails at once with unexpectedNull, while a key that is
      // absent is only caught after endObject by missingProperty; a repeated key overwrites its
      // earlier value.
      when (reader.selectName(options)) {
        0 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "vin", reader)
        1 -> accountNumber = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accountNumber", "accountNumber", reader)
        2 -> transponderNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transponderNumber", "deviceId", reader)
        3 -> licensePlateRegion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("licensePlateRegion", "baseState", reader)
        4 -> licensePlateNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("licensePlateNumber", "licensePlate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload with vin, accountNumber, deviceId and baseState but no licensePlate
    // reaches this point and throws missingProperty for licensePlateNumber.
    return APITspVehicle(
        id = vin ?: throw Util.missingProperty("id", "vin", reader),
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
            "accountNumber", reader),
        transponderNumber = transponderNumber ?: throw Util.missingProperty("transponderNumber",
            "deviceId", reader),
        licensePlateRegion = licensePlateRegion ?: throw Util.missingProperty("licensePlateRegion",
            "baseState", reader),
        licensePlateNumber = licensePlateNumber ?: throw Util.missingProperty("licensePlateNumber",
            "licensePlate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: APITspVehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field is written under its JSON key rather than its Kotlin name, so the output reads
    // back through fromJson.
    writer.beginObject()
    writer.name("vin")
    stringAdapter.toJson(writer, value_.id)
    writer.name("accountNumber")
    longAdapter.toJson(writer, value_.accountNumber)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.transponderNumber)
    writer.name("baseState")
    stringAdapter.toJson(writer, value_.licensePlateRegion)
    writer.name("licensePlate")
    stringAdapter.toJson(writer, value_.licensePlateNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(APITspVehicle)"
}
