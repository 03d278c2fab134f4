/*
 * Converts VinDetailsDto to and from a JSON object with capitalized keys such as "VIN" and
 * "ModelYear", using Moshi's streaming reader and writer. Reading matches each key against a fixed
 * options table by index and passes the value to one of three delegate adapters. The results
 * collect in local variables, and the DTO is built once the object closes. Every field except the
 * VIN may be absent or null; the VIN must be present and non-null or reading fails. Writing emits
 * the same keys in the same order, so written output can be read back.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VinDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VinDetailsDto>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key means renumbering every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AssemblyPlant", "BrakeSystem", "CabType", "Chassis", "CheckDigit", "Country", "DriveLineType", "EngineCode", "EngineManufacturer", "EngineSeriesCode", "EngineType", "FuelType", "GVWRClass", "Make", "Manufacturer", "Model", "ModelYear", "ProductionSequenceNumber", "VIN", "VehicleClass", "VehicleType")

    /**
     * One nullable String adapter serves all twenty string keys other than VIN, so a JSON null
     * yields a null field rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assemblyPlant")

    /**
     * Uses the boxed Integer type so a null or absent ModelYear stays null instead of failing.
     */
    private val modelYearAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "modelYear")

    /**
     * This separate adapter handles the one required field, and fromJson rejects a null result
     * from it explicitly.
     */
    private val vinAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vin")

    override fun fromJson(reader: JsonReader): VinDetailsDto {
        reader.beginObject()

        // Every field starts null, so any key missing from the input leaves its field null; a key
        // repeated in the input overwrites the earlier value.
        var assemblyPlant: String? = null
        var brakeSystem: String? = null
        var cabType: String? = null
        var chassis: String? = null
        var checkDigit: String? = null
        var country: String? = null
        var driveLineType: String? = null
        var engineCode: String? = null
        var engineManufacturer: String? = null
        var engineSeriesCode: String? = null
        var engineType: String? = null
        var fuelType: String? = null
        var gvwrClass: String? = null
        var make: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var modelYear: Int? = null
        var productionSequenceNumber: String? = null
        var vin: String? = null
        var vehicleClass: String? = null
        var vehicleType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored instead of causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> assemblyPlant = stringAdapter.fromJson(reader)
                1 -> brakeSystem = stringAdapter.fromJson(reader)
                2 -> cabType = stringAdapter.fromJson(reader)
                3 -> chassis = stringAdapter.fromJson(reader)
                4 -> checkDigit = stringAdapter.fromJson(reader)
                5 -> country = stringAdapter.fromJson(reader)
                6 -> driveLineType = stringAdapter.fromJson(reader)
                7 -> engineCode = stringAdapter.fromJson(reader)
                8 -> engineManufacturer = stringAdapter.fromJson(reader)
                9 -> engineSeriesCode = stringAdapter.fromJson(reader)
                10 -> engineType = stringAdapter.fromJson(reader)
                11 -> fuelType = stringAdapter.fromJson(reader)
                12 -> gvwrClass = stringAdapter.fromJson(reader)
                13 -> make = stringAdapter.fromJson(reader)
                14 -> manufacturer = stringAdapter.fromJson(reader)
                15 -> model = stringAdapter.fromJson(reader)
                16 -> modelYear = modelYearAdapter.fromJson(reader)
                17 -> productionSequenceNumber = stringAdapter.fromJson(reader)
                // An explicit JSON null for VIN fails here, and the error names both the Kotlin
                // property and the JSON key.
                18 -> vin = vinAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vin",
                    "VIN",
                    reader
                )
                19 -> vehicleClass = stringAdapter.fromJson(reader)
                20 -> vehicleType = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Catches the other VIN failure, where the key never appears; after this check vin is a
        // non-null String for the constructor.
        if (vin == null) throw Util.missingProperty("vin", "VIN", reader)

        return VinDetailsDto(
            assemblyPlant = assemblyPlant,
            brakeSystem = brakeSystem,
            cabType = cabType,
            chassis = chassis,
            checkDigit = checkDigit,
            country = country,
            driveLineType = driveLineType,
            engineCode = engineCode,
            engineManufacturer = engineManufacturer,
            engineSeriesCode = engineSeriesCode,
            engineType = engineType,
            fuelType = fuelType,
            gvwrClass = gvwrClass,
            make = make,
            manufacturer = manufacturer,
            model = model,
            modelYear = modelYear,
            productionSequenceNumber = productionSequenceNumber,
            vin = vin,
            vehicleClass = vehicleClass,
            vehicleType = vehicleType
        )
    }

    override fun toJson(writer: JsonWriter, value_: VinDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, through the same delegates; whether a null
        // key actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("AssemblyPlant")
        stringAdapter.toJson(writer, value_.assemblyPlant)

        writer.name("BrakeSystem")
        stringAdapter.toJson(writer, value_.brakeSystem)

        writer.name("CabType")
        stringAdapter.toJson(writer, value_.cabType)

        writer.name("Chassis")
        stringAdapter.toJson(writer, value_.chassis)

        writer.name("CheckDigit")
        stringAdapter.toJson(writer, value_.checkDigit)

        writer.name("Country")
        stringAdapter.toJson(writer, value_.country)

        writer.name("DriveLineType")
        stringAdapter.toJson(writer, value_.driveLineType)

        writer.name("EngineCode")
        stringAdapter.toJson(writer, value_.engineCode)

        writer.name("EngineManufacturer")
        stringAdapter.toJson(writer, value_.engineManufacturer)

        writer.name("EngineSeriesCode")
        stringAdapter.toJson(writer, value_.engineSeriesCode)

        writer.name("EngineType")
        stringAdapter.toJson(writer, value_.engineType)

        writer.name("FuelType")
        stringAdapter.toJson(writer, value_.fuelType)

        writer.name("GVWRClass")
        stringAdapter.toJson(writer, value_.gvwrClass)

        writer.name("Make")
        stringAdapter.toJson(writer, value_.make)

        writer.name("Manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)

        writer.name("Model")
        stringAdapter.toJson(writer, value_.model)

        writer.name("ModelYear")
        modelYearAdapter.toJson(writer, value_.modelYear)

        writer.name("ProductionSequenceNumber")
        stringAdapter.toJson(writer, value_.productionSequenceNumber)

        writer.name("VIN")
        vinAdapter.toJson(writer, value_.vin)

        writer.name("VehicleClass")
        stringAdapter.toJson(writer, value_.vehicleClass)

        writer.name("VehicleType")
        stringAdapter.toJson(writer, value_.vehicleType)

        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(VinDetailsDto)"
}
