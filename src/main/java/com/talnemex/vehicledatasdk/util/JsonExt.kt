/*
 * Gson helpers that never throw: any serialization or parsing failure is logged through Timber
 * with the target type's simple name and becomes null, so callers only need a null check.
 */
package com.talnemex.vehicledatasdk.util

import com.google.gson.Gson
import timber.log.Timber

inline fun <reified T> T?.toJson(serializer: Gson = Gson()): String? = this?.let { value ->
    runCatching {
        serializer.toJson(value)
    }.onFailure {
        Timber.e(it, "Unable to serialize %s", T::class.java.simpleName)
    }.getOrNull()
}

inline fun <reified T> String?.toObject(serializer: Gson = Gson()): T? {
    return if (this.isNullOrBlank()) {
        null
    } else {
        runCatching {
            // T::class.java drops generic arguments, so a target such as List<X> parses into raw
            // collections.
            serializer.fromJson(this, T::class.java)
        }.onFailure {
            Timber.e(it, "Unable to deserialize %s", T::class.java.simpleName)
        }.getOrNull()
    }
}
