/*
 * Reads a RuntimeConfig as T and returns default when the config is null, when it reads as null,
 * or when conversion or parsing throws.
 */
@file:JvmName("RuntimeConfigKt")

package com.pribedex.mobile.app.core.config

import arrow.core.raise.catch
import arrow.core.raise.either
import com.squareup.moshi.JsonAdapter

fun <T : Any> RuntimeConfig?.resolveOrDefault(
    default: T,
    adapter: JsonAdapter<T>? = null,
): T = either<Throwable, T?> {
    catch({
        // With an adapter, Moshi parses the raw string; otherwise the class of default picks the
        // conversion.
        if (adapter != null) {
            this@resolveOrDefault?.let { adapter.fromJson(it.get(String::class) as String) }
        } else {
            @Suppress("UNCHECKED_CAST")
            this@resolveOrDefault?.get(default::class) as T?
        }
    }) { raise(it) }
}.getOrNull() ?: default
