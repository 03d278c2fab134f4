/*
 * Converts VehiclesBody to and from JSON using Moshi's streaming reader and writer. The String,
 * Int, LicensePlateInfo and IrpInfo adapters are fetched once from the Moshi instance at
 * construction and are reused in both directions. fromJson reads each key into a nullable local
 * and then builds the data class, throwing if a required field was null or never seen. toJson
 * writes all five keys in a fixed order.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehiclesBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehiclesBody>() {
  /**
   * The order of these keys sets the indexes that selectName returns in fromJson, from
   * vehicleNumber at 0 to irpInfo at 4, so reordering them means renumbering the when branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("vehicleNumber",
      "vin",
      "licensePlateInfo",
      "declaredWeight",
      "irpInfo")

  /**
   * This one String adapter serves both vehicleNumber and vin.
   */
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "vehicleNumber")

  val licensePlateInfoAdapter: JsonAdapter<LicensePlateInfo> =
      moshi.adapter<LicensePlateInfo>(LicensePlateInfo::class.java, emptySet(), "licensePlateInfo")

  val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "declaredWeight")

  val nullableIrpInfoAdapter: JsonAdapter<IrpInfo?> =
      moshi.adapter<IrpInfo?>(IrpInfo::class.java, emptySet(), "irpInfo")

  /**
   * The capacity of 34 is the exact length of GeneratedJsonAdapter(VehiclesBody): 21 characters of
   * prefix, 12 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("VehiclesBody").append(')')
  }

  override fun fromJson(reader: JsonReader): com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.VehiclesBody {
    reader.beginObject()
    var vehicleNumber: String? = null
    var vin: String? = null
    var licensePlateInfo: LicensePlateInfo? = null
    var declaredWeight: Int? = null
    var irpInfo: IrpInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here through unexpectedNull, as in
        // {"vin": null}. A repeated key overwrites the local, so the last value wins.
        0 -> vehicleNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleNumber",
            "vehicleNumber", reader)

        1 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin", "vin", reader)
        2 -> licensePlateInfo = licensePlateInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licensePlateInfo",
            "licensePlateInfo", reader)

        3 -> declaredWeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("declaredWeight",
            "declaredWeight", reader)

        // irpInfo accepts null and is not checked after the loop, so both an absent key and a null
        // value leave it null.
        4 -> irpInfo = nullableIrpInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked in constructor argument order, so parsing {} reports
    // vehicleNumber before any other field.
    return VehiclesBody(
        vehicleNumber = vehicleNumber ?: throw Util.missingProperty("vehicleNumber", "vehicleNumber",
            reader),
        vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
        licensePlateInfo = licensePlateInfo ?: throw Util.missingProperty("licensePlateInfo",
            "licensePlateInfo", reader),
        declaredWeight = declaredWeight ?: throw Util.missingProperty("declaredWeight", "declaredWeight",
            reader),
        irpInfo = irpInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles.VehiclesBody?): Unit {
    // Only a null top-level value is rejected here; a null irpInfo is still passed on to its own
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("vehicleNumber")
    stringAdapter.toJson(writer, value.vehicleNumber)

    writer.name("vin")
    stringAdapter.toJson(writer, value.vin)

    writer.name("licensePlateInfo")
    licensePlateInfoAdapter.toJson(writer, value.licensePlateInfo)

    writer.name("declaredWeight")
    intAdapter.toJson(writer, value.declaredWeight)

    writer.name("irpInfo")
    nullableIrpInfoAdapter.toJson(writer, value.irpInfo)

    writer.endObject()
  }
}
