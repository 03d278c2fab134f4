/*
 * Reads and writes ApiTspHeartbeatResponse and hands the nested object to the Moshi adapter for
 * APITspHeartbeatInfo. Unlike that inner type, the wrapper has no default, so parsing fails when
 * tspHeartbeat is missing or null.
 */
package com.pribedex.mobile.app.core.data.heartbeat.remote.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTspHeartbeatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTspHeartbeatResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tspHeartbeat")

    private val apiTspHeartbeatInfoAdapter: JsonAdapter<APITspHeartbeatInfo> =
        moshi.adapter(APITspHeartbeatInfo::class.java, emptySet(), "tspHeartbeat")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(ApiTspHeartbeatResponse)")
    }

    override fun fromJson(reader: JsonReader): ApiTspHeartbeatResponse {
        reader.beginObject()
        var tspHeartbeat: APITspHeartbeatInfo? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped; a repeated tspHeartbeat key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                0 -> tspHeartbeat = apiTspHeartbeatInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tspHeartbeat", "tspHeartbeat", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only after the whole object is consumed, so a body like {} is
        // read to its end and then throws missingProperty.
        return ApiTspHeartbeatResponse(
            tspHeartbeat = tspHeartbeat
                ?: throw Util.missingProperty("tspHeartbeat", "tspHeartbeat", reader)
        )
    }

    /**
     * Writes exactly one key; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiTspHeartbeatResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tspHeartbeat")
        apiTspHeartbeatInfoAdapter.toJson(writer, value_.tspHeartbeat)
        writer.endObject()
    }
}
