package com.pribedex.mobile.app.core.config.testing

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.RuntimeConfigSource
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.jetbrains.annotations.TestOnly

/**
 * Test implementation of the RuntimeConfig interface.
 *
 * Use this class in your tests to retrieve default configuration values
 * from the test configuration.
 */
@TestOnly
data class TestRuntimeConfig(
    val value: String = "www.google.com",
    val source: RuntimeConfigSource = RuntimeConfigSource.REMOTE,
) : RuntimeConfig {

    /**
     * Every type is parsed from the single value string, and source plays no part in the lookup.
     */
    override fun <T : Any> get(clazz: KClass<T>): T {

        // Parse failures are not caught, so with the default value Int, Float, Long and Double
        // throw NumberFormatException.
        if(clazz == Int::class) {
            val value = get(String::class)
            @Suppress("UNCHECKED_CAST")
            return value.toInt() as T
        }

        if(clazz == Float::class) {
            val value = get(String::class)
            @Suppress("UNCHECKED_CAST")
            return value.toFloat() as T
        }

        if(clazz == Long::class) {
            val value = get(String::class)
            @Suppress("UNCHECKED_CAST")
            return value.toLong() as T
        }

        if(clazz == Double::class) {
            val value = get(String::class)
            @Suppress("UNCHECKED_CAST")
            return value.toDouble() as T
        }

        // toBoolean is true only for "true" in any letter case; every other string, the default
        // included, gives false.
        if(clazz == Boolean::class) {
            val value = get(String::class)
            @Suppress("UNCHECKED_CAST")
            return value.toBoolean() as T
        }

        if(clazz == Duration::class) {
            val value = get(String::class)
            @Suppress("UNCHECKED_CAST")
            return Duration.parse(value) as T
        }

        if(clazz == String::class) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        // Only a missing serializer is reported as an unsupported type
        val serializer = try {
            // Only the serializer lookup is rewrapped; errors from decodeFromString reach the
            // caller unchanged.
            Json.serializersModule.serializer(clazz.java)
        } catch (e: Exception) {
            throw IllegalArgumentException("Unsupported type")
        }
        @Suppress("UNCHECKED_CAST")
        return Json.decodeFromString(serializer, value) as T
    }
}
