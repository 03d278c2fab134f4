/*
 * Adapts one Firebase Remote Config value to RuntimeConfig by converting it to the Kotlin class
 * the caller asks for. Numbers go through the Firebase Long or Double readers, Duration goes
 * through the string form, and any other class is decoded as JSON with kotlinx.serialization.
 * Equality, hashing and printing all use the raw string together with the resolved source, so two
 * wrappers are equal when both match.
 */
package com.pribedex.mobile.app.core.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class FirebaseRuntimeConfig(
    private val value: FirebaseRemoteConfigValue,
) : RuntimeConfig {

    override fun get(clazz: KClass<*>): Any? = when (clazz) {
        // Int narrows the Long with toInt, so an out-of-range value wraps instead of failing; for
        // example, 4294967297 becomes 1.
        Int::class -> get(Long::class).let { (it as Number).toLong().toInt() }
        Float::class -> get(Double::class).let { (it as Number).toDouble().toFloat() }
        Long::class -> value.asLong()
        Double::class -> value.asDouble()
        String::class -> value.asString()
        Boolean::class -> value.asBoolean()
        // The text must be a form Duration.parse accepts, such as "PT5M" or "5m"; anything else
        // throws IllegalArgumentException.
        Duration::class -> get(String::class).let { Duration.parse(it as String) }
        else -> {
            val string = value.asString()
            // Only a failed serializer lookup becomes "Unsupported type"; malformed JSON from
            // decodeFromString still propagates unchanged.
            val serializer = try {
                Json.serializersModule.serializer(clazz.java)
            } catch (e: Exception) {
                throw IllegalArgumentException("Unsupported type")
            }
            Json.decodeFromString(serializer, string)
        }
    }

    /**
     * Maps Firebase source 2 to REMOTE and source 1 to LOCAL; any other source throws here, and
     * equals, hashCode and toString then throw too.
     */
    private fun resolveSource(): RuntimeConfigSource = when (value.source) {
        2 -> RuntimeConfigSource.REMOTE
        1 -> RuntimeConfigSource.LOCAL
        else -> throw IllegalArgumentException("Unsupported source")
    }

    private data class FirebaseRuntimeConfigData(
        val value: String,
        val source: RuntimeConfigSource,
    )

    override fun equals(other: Any?): Boolean =
        FirebaseRuntimeConfigData(get(String::class) as String, resolveSource()) ==
            (other as? FirebaseRuntimeConfig)?.run {
                FirebaseRuntimeConfigData(get(String::class) as String, resolveSource())
            }

    override fun hashCode(): Int = FirebaseRuntimeConfigData(
        get(String::class) as String,
        resolveSource(),
    ).hashCode()

    override fun toString(): String = FirebaseRuntimeConfigData(
        get(String::class) as String,
        resolveSource(),
    ).toString()
}
