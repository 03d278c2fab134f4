/*
 * Wraps real FirebaseRemoteConfigValue objects in FirebaseRuntimeConfig and checks
 * resolveOrDefault. The type of the default picks how the text is parsed. A null config, or text
 * that doesn't parse as that type, gives back the default. Passing a Moshi adapter makes the text
 * be read as JSON. Equality depends on both the text and its source.
 */
package com.pribedex.mobile.app.core.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

// Remote config values (throttles, intervals, feature switches) are read as the type of their default.
class FirebaseRuntimeConfigTest {

    /**
     * FirebaseRemoteConfigValueImpl's (String, int) constructor isn't public, so reflection opens
     * it. The default source of 2 is Firebase's VALUE_SOURCE_REMOTE.
     */
    private fun config(value: String, source: Int = 2): RuntimeConfig {
        val impl = FirebaseRemoteConfigValueImpl::class.java
            .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(value, source) as FirebaseRemoteConfigValue
        return FirebaseRuntimeConfig(impl)
    }

    @Test
    fun `values are read as the type of the default`() {
        assertEquals(12L, config("12").resolveOrDefault(5L))
        assertEquals(7, config("7").resolveOrDefault(1))
        assertEquals(2.5, config("2.5").resolveOrDefault(5.0), 0.0)
        assertEquals(false, config("false").resolveOrDefault(true))
        // Durations are accepted both in ISO-8601 form ("PT30S") and in Kotlin's short form
        // ("5m").
        assertEquals(30.seconds, config("PT30S").resolveOrDefault(1.hours))
        assertEquals(5.minutes, config("5m").resolveOrDefault<Duration>(1.hours))
    }

    @Test
    fun `a missing or unreadable value falls back to the default`() {
        // resolveOrDefault is an extension on a nullable receiver, so a config that was never
        // fetched yields the default instead of throwing.
        assertEquals(5L, (null as RuntimeConfig?).resolveOrDefault(5L))
        // Each value here fails to parse as its default's type ("five" as Long, "an hour" as
        // Duration, "maybe" as Boolean), and the default comes back.
        assertEquals(5L, config("five").resolveOrDefault(5L))
        assertEquals(1.hours, config("an hour").resolveOrDefault(1.hours))
        assertEquals(true, config("maybe").resolveOrDefault(true))
    }

    @Test
    fun `with an adapter the value is parsed as JSON`() {
        // Types.newParameterizedType keeps the String element type that List::class alone would
        // lose.
        val adapter = Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
        assertEquals(listOf("CA", "TX"), config("""["CA","TX"]""").resolveOrDefault(emptyList(), adapter))
        // Malformed JSON falls back to the default instead of throwing.
        assertEquals(emptyList<String>(), config("{broken").resolveOrDefault(emptyList(), adapter))
    }

    @Test
    fun `configs are equal only with the same text from the same source`() {
        // Two separately built configs compare equal, so equality is by value. Changing only the
        // source from 2 to 1 makes them differ.
        assertEquals(config("1", source = 2), config("1", source = 2))
        assertNotEquals(config("1", source = 2), config("1", source = 1))
    }
}
