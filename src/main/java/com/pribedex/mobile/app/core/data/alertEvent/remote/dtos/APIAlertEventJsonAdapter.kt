/*
 * Converts APIAlertEvent to and from a JSON object with Moshi. fromJson walks the object's keys,
 * turns each known key into a slot index through options, reads the value with a per-type adapter
 * shared across fields, and clears that slot's bit in mask0; unknown keys are skipped. When all 17
 * bits are cleared it calls the constructor directly. Otherwise it calls a reflected constructor
 * that takes mask0 and fills in defaults for the unset slots, and it caches that constructor in
 * constructorRef. toJson writes the same 17 keys in the same order, so options and the written
 * names must stay in step.
 */
package com.pribedex.mobile.app.core.data.alertEvent.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APIAlertEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<APIAlertEvent>() {
  /**
   * Index order is the contract with the when in fromJson: selectName returns the position of the
   * matched key, so key 16, "status", lands in displayedStatus. Inserting or reordering a name
   * here without renumbering the branches and mask bits would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alertId", "alertName",
      "alertTypeCategoryName", "type", "alertCoordinates", "licensePlateNumber",
      "licensePlateState", "vehicleIdentificationNumber", "deviceEntryLocalTimestamp",
      "deviceEntryLongitude", "deviceEntryLatitude", "deviceEntryDirectionOfTravel",
      "deviceExitLocalTimestamp", "deviceExitLongitude", "deviceExitLatitude",
      "deviceExitDirectionOfTravel", "status")

  /**
   * Used only for alertId, the one field whose JSON null is rejected; fromJson throws through
   * Util.unexpectedNull when this adapter returns null.
   */
  private val alertIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alertId")

  /**
   * Shared by every nullable String field; the trailing name is only passed to Moshi with the
   * lookup and does not tie the adapter to alertName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "alertName")

  /**
   * Boxed Double type so a JSON null can be held; shared by the four entry and exit coordinate
   * fields.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deviceEntryLongitude")

  /**
   * Boxed Int type for the same reason; shared by the entry and exit direction-of-travel fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "deviceEntryDirectionOfTravel")

  /**
   * Reads and writes the "status" value as APIDisplayStatus; a string matching no constant makes
   * Moshi's enum adapter throw.
   */
  private val displayStatusAdapter: JsonAdapter<APIDisplayStatus?> =
      moshi.adapter(APIDisplayStatus::class.java, emptySet(), "displayedStatus")

  @Volatile
  private var constructorRef: Constructor<APIAlertEvent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(APIAlertEvent)"

  public override fun fromJson(reader: JsonReader): APIAlertEvent {
    var alertId: String? = null
    var alertName: String? = null
    var alertTypeCategoryName: String? = null
    var type: String? = null
    var alertCoordinates: String? = null
    var licensePlateNumber: String? = null
    var licensePlateState: String? = null
    var vehicleIdentificationNumber: String? = null
    var deviceEntryLocalTimestamp: String? = null
    var deviceEntryLongitude: Double? = null
    var deviceEntryLatitude: Double? = null
    var deviceEntryDirectionOfTravel: Int? = null
    var deviceExitLocalTimestamp: String? = null
    var deviceExitLongitude: Double? = null
    var deviceExitLatitude: Double? = null
    var deviceExitDirectionOfTravel: Int? = null
    var displayedStatus: APIDisplayStatus? = null
    // Starts with all 32 bits set, and slot i clears bit i. Example: a body with only alertId and
    // status clears bits 0 and 16, leaving 0xfffefffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails the parse with a JsonDataException naming alertId; an absent
          // key only leaves bit 0 set for the constructor path below.
          alertId = alertIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertId",
              "alertId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Nullable fields accept JSON null and still clear their bit, so an explicit null counts
          // as present and is passed on instead of a default.
          alertName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          alertTypeCategoryName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          alertCoordinates = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          licensePlateNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          licensePlateState = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          vehicleIdentificationNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          deviceEntryLocalTimestamp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          deviceEntryLongitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          deviceEntryLatitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          deviceEntryDirectionOfTravel = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          deviceExitLocalTimestamp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          deviceExitLongitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          deviceExitLatitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          deviceExitDirectionOfTravel = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          displayedStatus = displayStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown keys are consumed, name and value, so the reader stays aligned and extra
          // fields from the server do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 means the low 17 bits are all clear, so every key in options appeared and no
    // default is needed.
    if (mask0 == 0xfffe0000.toInt()) {
      return APIAlertEvent(
          alertId = alertId as String,
          alertName = alertName,
          alertTypeCategoryName = alertTypeCategoryName,
          type = type,
          alertCoordinates = alertCoordinates,
          licensePlateNumber = licensePlateNumber,
          licensePlateState = licensePlateState,
          vehicleIdentificationNumber = vehicleIdentificationNumber,
          deviceEntryLocalTimestamp = deviceEntryLocalTimestamp,
          deviceEntryLongitude = deviceEntryLongitude,
          deviceEntryLatitude = deviceEntryLatitude,
          deviceEntryDirectionOfTravel = deviceEntryDirectionOfTravel,
          deviceExitLocalTimestamp = deviceExitLocalTimestamp,
          deviceExitLongitude = deviceExitLongitude,
          deviceExitLatitude = deviceExitLatitude,
          deviceExitDirectionOfTravel = deviceExitDirectionOfTravel,
          displayedStatus = displayedStatus
      )
    }
    // Otherwise defaults must fill the missing slots. The reflected signature lists the 17
    // property types in declaration order, then the Int bit mask and Moshi's marker type, and it
    // must match a constructor of APIAlertEvent exactly or getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor: Constructor<APIAlertEvent> = this.constructorRef ?:
        APIAlertEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
        APIDisplayStatus::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells the constructor which parameters to replace with their defaults, where a set bit
    // means the key was absent; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        /* alertId = */ alertId,
        /* alertName = */ alertName,
        /* alertTypeCategoryName = */ alertTypeCategoryName,
        /* type = */ type,
        /* alertCoordinates = */ alertCoordinates,
        /* licensePlateNumber = */ licensePlateNumber,
        /* licensePlateState = */ licensePlateState,
        /* vehicleIdentificationNumber = */ vehicleIdentificationNumber,
        /* deviceEntryLocalTimestamp = */ deviceEntryLocalTimestamp,
        /* deviceEntryLongitude = */ deviceEntryLongitude,
        /* deviceEntryLatitude = */ deviceEntryLatitude,
        /* deviceEntryDirectionOfTravel = */ deviceEntryDirectionOfTravel,
        /* deviceExitLocalTimestamp = */ deviceExitLocalTimestamp,
        /* deviceExitLongitude = */ deviceExitLongitude,
        /* deviceExitLatitude = */ deviceExitLatitude,
        /* deviceExitDirectionOfTravel = */ deviceExitDirectionOfTravel,
        /* displayedStatus = */ displayedStatus,
        /* mask0 = */ mask0,
        /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * Writes all 17 names in options order whatever the values. Null properties go through the
   * nullable adapters, and whether they appear as JSON null depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: APIAlertEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertId")
    alertIdAdapter.toJson(writer, value_.alertId)
    writer.name("alertName")
    stringAdapter.toJson(writer, value_.alertName)
    writer.name("alertTypeCategoryName")
    stringAdapter.toJson(writer, value_.alertTypeCategoryName)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("alertCoordinates")
    stringAdapter.toJson(writer, value_.alertCoordinates)
    writer.name("licensePlateNumber")
    stringAdapter.toJson(writer, value_.licensePlateNumber)
    writer.name("licensePlateState")
    stringAdapter.toJson(writer, value_.licensePlateState)
    writer.name("vehicleIdentificationNumber")
    stringAdapter.toJson(writer, value_.vehicleIdentificationNumber)
    writer.name("deviceEntryLocalTimestamp")
    stringAdapter.toJson(writer, value_.deviceEntryLocalTimestamp)
    writer.name("deviceEntryLongitude")
    doubleAdapter.toJson(writer, value_.deviceEntryLongitude)
    writer.name("deviceEntryLatitude")
    doubleAdapter.toJson(writer, value_.deviceEntryLatitude)
    writer.name("deviceEntryDirectionOfTravel")
    intAdapter.toJson(writer, value_.deviceEntryDirectionOfTravel)
    writer.name("deviceExitLocalTimestamp")
    stringAdapter.toJson(writer, value_.deviceExitLocalTimestamp)
    writer.name("deviceExitLongitude")
    doubleAdapter.toJson(writer, value_.deviceExitLongitude)
    writer.name("deviceExitLatitude")
    doubleAdapter.toJson(writer, value_.deviceExitLatitude)
    writer.name("deviceExitDirectionOfTravel")
    intAdapter.toJson(writer, value_.deviceExitDirectionOfTravel)
    // displayedStatus is written under "status", the name options maps to slot 16, so output reads
    // back into the same field.
    writer.name("status")
    displayStatusAdapter.toJson(writer, value_.displayedStatus)
    writer.endObject()
  }
}
