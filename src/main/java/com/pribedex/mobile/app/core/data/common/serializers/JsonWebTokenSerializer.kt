/*
 * Turns a JWT string into a JsonWebToken by splitting it on dots and Base64url-decoding the first
 * two segments. Those segments are then parsed as Header and Payload JSON with a private Moshi
 * instance. The original string is kept and written back unchanged.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import android.util.Base64
import androidx.room.TypeConverter
import com.pribedex.mobile.app.core.data.common.dtos.JsonWebToken
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.nio.charset.Charset

object JsonWebTokenSerializer {

    /**
     * Built on the first deserialize call and reused after that. It adds UUIDSerializer so that
     * UUID-typed fields can be read.
     */
    private val moshiLazy = lazy {
        Moshi.Builder()
            .add(UUIDSerializer)
            .build()
    }

    private fun String.decodeBase64Utf8(): String {
        return try {
            val data = Base64.decode(this, Base64.URL_SAFE)
            String(data, Charset.forName("UTF-8"))
        } catch (ex: Exception) {
            // On a decode failure the text is returned as it is, and the JSON parse that follows
            // then decides the result.
            this
        }
    }

    @ToJson
    @TypeConverter
    fun serialize(token: JsonWebToken?): String? {
        return token?.encodedToken
    }

    @FromJson
    @TypeConverter
    fun deserialize(encodedToken: String?): JsonWebToken? {
        if (encodedToken == null) return null

        val components = encodedToken.split(".")

        val headerAdapter = moshiLazy.value.adapter(JsonWebToken.Header::class.java)
        val payloadAdapter = moshiLazy.value.adapter(JsonWebToken.Payload::class.java)

        val header =
            components
                .getOrNull(0)
                ?.decodeBase64Utf8()
                ?.let { runCatching { headerAdapter.fromJson(it) }.getOrNull() }

        val payload =
            components
                .getOrNull(1)
                ?.decodeBase64Utf8()
                ?.let { runCatching { payloadAdapter.fromJson(it) }.getOrNull() }

        // A missing, undecodable or unparsable header or payload gives null. The third segment is
        // not read.
        if (header == null || payload == null) return null

        return JsonWebToken(header = header, payload = payload, encodedToken = encodedToken)
    }
}
