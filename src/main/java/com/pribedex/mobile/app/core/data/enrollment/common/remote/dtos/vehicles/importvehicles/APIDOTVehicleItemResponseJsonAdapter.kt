/*
 * Converts one vehicle item between JSON and APIDOTVehicleItemResponse with Moshi, in both
 * directions. fromJson walks the object once and matches each key against options by index. It
 * hands each value to a per-type delegate adapter and holds the results in local nullable
 * variables. After endObject it checks the required values and builds the object. A bit mask
 * records whether irpNumber was present: if it was, the ordinary constructor is called; if not, a
 * constructor that fills irpNumber's default is looked up by reflection and kept in
 * constructorCache. toJson writes all eleven properties in a fixed order using the same delegates.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class APIDOTVehicleItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIDOTVehicleItemResponse>() {
    /**
     * Key order matters here because selectName returns the index of the matched name and the when
     * branches in fromJson depend on these positions, with 0 for vin through 10 for
     * plateAlreadyExists. These strings are the JSON keys, so irpExpiration and weight differ from
     * the property names irpExp and vehicleWeight.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vin",
        "plateNumber",
        "plateState",
        "vehicleNumber",
        "make",
        "model",
        "irpNumber",
        "irpState",
        "irpExpiration",
        "weight",
        "plateAlreadyExists"
    )

    /**
     * Shared by every non-null String property (vin, plateNumber, plateState, vehicleNumber, make,
     * irpState) for both reading and writing.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "vin"
    )

    /**
     * Reused for both model and irpNumber; a JSON null is accepted and kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "model"
    )

    /**
     * Converts irpExpiration values to Iso8601Date; a null result is rejected in fromJson because
     * irpExp is required.
     */
    private val irpExpAdapter: JsonAdapter<Iso8601Date?> = moshi.adapter(
        Iso8601Date::class.java,
        emptySet(),
        "irpExp"
    )

    /**
     * Looked up with the primitive int type; a JSON null or a missing weight key is turned into an
     * error in fromJson rather than becoming zero.
     */
    private val vehicleWeightAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "vehicleWeight"
    )

    private val plateAlreadyExistsAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "plateAlreadyExists"
    )

    @Volatile private var constructorCache: Constructor<APIDOTVehicleItemResponse>? = null

    /**
     * Each local starts null, so after the loop a null means the key never appeared. A key that
     * appears twice is read twice and the later value wins. A required key with an explicit JSON
     * null fails at once with unexpectedNull, while an absent required key fails after the loop
     * with missingProperty.
     */
    override fun fromJson(reader: JsonReader): APIDOTVehicleItemResponse {
        var vin: String? = null
        var plateNumber: String? = null
        var plateState: String? = null
        var vehicleNumber: String? = null
        var make: String? = null
        var model: String? = null
        var irpNumber: String? = null
        var irpState: String? = null
        var irpExp: Iso8601Date? = null
        var weight: Int? = null
        var plateAlreadyExists: Boolean? = null

        // A set bit asks the synthetic constructor to use that parameter's default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, which leaves the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vin = requiredStringAdapter.fromJson(reader)
                    if (vin == null) {
                        throw Util.unexpectedNull("vin", "vin", reader)
                    }
                }

                1 -> {
                    plateNumber = requiredStringAdapter.fromJson(reader)
                    if (plateNumber == null) {
                        throw Util.unexpectedNull("plateNumber", "plateNumber", reader)
                    }
                }

                2 -> {
                    plateState = requiredStringAdapter.fromJson(reader)
                    if (plateState == null) {
                        throw Util.unexpectedNull("plateState", "plateState", reader)
                    }
                }

                3 -> {
                    vehicleNumber = requiredStringAdapter.fromJson(reader)
                    if (vehicleNumber == null) {
                        throw Util.unexpectedNull("vehicleNumber", "vehicleNumber", reader)
                    }
                }

                4 -> {
                    make = requiredStringAdapter.fromJson(reader)
                    if (make == null) {
                        throw Util.unexpectedNull("make", "make", reader)
                    }
                }

                5 -> {
                    // model has no mask bit, so when absent it stays null and is passed as null,
                    // exactly like an explicit JSON null.
                    model = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    irpNumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6, since 0xFFFFFFBF is all ones except 0x40. This marks irpNumber
                    // as supplied even when its JSON value is null, so a present null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    irpState = requiredStringAdapter.fromJson(reader)
                    if (irpState == null) {
                        throw Util.unexpectedNull("irpState", "irpState", reader)
                    }
                }

                8 -> {
                    // The JSON key is irpExpiration, so errors name both that key and the property
                    // irpExp.
                    irpExp = irpExpAdapter.fromJson(reader)
                    if (irpExp == null) {
                        throw Util.unexpectedNull("irpExp", "irpExpiration", reader)
                    }
                }

                9 -> {
                    weight = vehicleWeightAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("vehicleWeight", "weight", reader)
                    }
                }

                10 -> {
                    plateAlreadyExists = plateAlreadyExistsAdapter.fromJson(reader)
                    if (plateAlreadyExists == null) {
                        throw Util.unexpectedNull("plateAlreadyExists", "plateAlreadyExists", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Every defaulted parameter was read, so the primary constructor can be used.
        if (mask0 == 0xFFFFFFBF.toInt()) {
            // Only bit 6 is ever cleared, so this branch is taken exactly when irpNumber appeared;
            // for example, mask0 starts at -1 (0xFFFFFFFF) and becomes 0xFFFFFFBF after case 6.
            // Each required value is still checked here because a missing key leaves its local
            // null.
            return APIDOTVehicleItemResponse(
                vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
                plateNumber = plateNumber ?: throw Util.missingProperty("plateNumber", "plateNumber", reader),
                plateState = plateState ?: throw Util.missingProperty("plateState", "plateState", reader),
                vehicleNumber = vehicleNumber
                    ?: throw Util.missingProperty("vehicleNumber", "vehicleNumber", reader),
                make = make ?: throw Util.missingProperty("make", "make", reader),
                model = model,
                irpNumber = irpNumber,
                irpState = irpState ?: throw Util.missingProperty("irpState", "irpState", reader),
                irpExp = irpExp ?: throw Util.missingProperty("irpExp", "irpExpiration", reader),
                vehicleWeight = weight ?: throw Util.missingProperty("vehicleWeight", "weight", reader),
                plateAlreadyExists = plateAlreadyExists
                    ?: throw Util.missingProperty("plateAlreadyExists", "plateAlreadyExists", reader)
            )
        }

        // Reached only when irpNumber was absent. The parameter list must match the class's
        // constructor exactly: the eleven property types in declaration order, then an Int for the
        // mask and the marker class. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val constructor = constructorCache ?: APIDOTVehicleItemResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Iso8601Date::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        // Arguments follow the same order as the lookup above. irpNumber is passed as null, but
        // with bit 6 still set in mask0 the constructor substitutes the property's default
        // instead. The trailing null fills the marker parameter.
        return constructor.newInstance(
            vin ?: throw Util.missingProperty("vin", "vin", reader),
            plateNumber ?: throw Util.missingProperty("plateNumber", "plateNumber", reader),
            plateState ?: throw Util.missingProperty("plateState", "plateState", reader),
            vehicleNumber ?: throw Util.missingProperty("vehicleNumber", "vehicleNumber", reader),
            make ?: throw Util.missingProperty("make", "make", reader),
            model,
            irpNumber,
            irpState ?: throw Util.missingProperty("irpState", "irpState", reader),
            irpExp ?: throw Util.missingProperty("irpExp", "irpExpiration", reader),
            weight ?: throw Util.missingProperty("vehicleWeight", "weight", reader),
            plateAlreadyExists ?: throw Util.missingProperty(
                "plateAlreadyExists",
                "plateAlreadyExists",
                reader
            ),
            mask0,
            null
        )
    }

    /**
     * Writes keys in the same order and with the same JSON names as options. A null value throws,
     * so callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: APIDOTVehicleItemResponse?) {
        val nonNullValue = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vin")
        requiredStringAdapter.toJson(writer, nonNullValue.vin)
        writer.name("plateNumber")
        requiredStringAdapter.toJson(writer, nonNullValue.plateNumber)
        writer.name("plateState")
        requiredStringAdapter.toJson(writer, nonNullValue.plateState)
        writer.name("vehicleNumber")
        requiredStringAdapter.toJson(writer, nonNullValue.vehicleNumber)
        writer.name("make")
        requiredStringAdapter.toJson(writer, nonNullValue.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, nonNullValue.model)
        writer.name("irpNumber")
        nullableStringAdapter.toJson(writer, nonNullValue.irpNumber)
        writer.name("irpState")
        requiredStringAdapter.toJson(writer, nonNullValue.irpState)
        writer.name("irpExpiration")
        irpExpAdapter.toJson(writer, nonNullValue.irpExp)
        writer.name("weight")
        vehicleWeightAdapter.toJson(writer, nonNullValue.vehicleWeight)
        writer.name("plateAlreadyExists")
        plateAlreadyExistsAdapter.toJson(writer, nonNullValue.plateAlreadyExists)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(APIDOTVehicleItemResponse)"
    }
}
