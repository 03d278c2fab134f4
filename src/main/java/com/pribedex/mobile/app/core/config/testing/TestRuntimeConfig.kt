/*
 * Answers typed config lookups in tests from one string. Primitive and Duration requests parse it,
 * String returns it unchanged, and any other type is decoded from it as JSON through
 * kotlinx.serialization.
 */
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

    override fun get(clazz: KClass<*>): Any? {

        if(clazz == Int::class) {
            val value = get(String::class) as String
            return value.toInt()
        }

        if(clazz == Float::class) {
            val value = get(String::class) as String
            return value.toFloat()
        }

        if(clazz == Long::class) {
            val value = get(String::class) as String
            return value.toLong()
        }

        if(clazz == Double::class) {
            val value = get(String::class) as String
            return value.toDouble()
        }

        if(clazz == Boolean::class) {
            val value = get(String::class) as String
            return value.toBoolean()
        }

        if(clazz == Duration::class) {
            val value = get(String::class) as String
            return Duration.parse(value)
        }

        if(clazz == String::class) {
            return value
        }

        // Only a missing serializer is reported as an unsupported type
        val serializer = try {
            // For a serializable data class the value must hold a JSON object such as {"a":1};
            // errors from decodeFromString are not caught here and propagate.
            Json.serializersModule.serializer(clazz.java)
        } catch (e: Exception) {
            throw IllegalArgumentException("Unsupported type")
        }
        return Json.decodeFromString(serializer, value)
    }
}
