package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.internal.AUTHORITY
import com.welvavex.ttm.backbone.api.internal.JSON_URI
import com.welvavex.ttm.backbone.api.internal.KEY
import com.welvavex.ttm.backbone.api.internal.ORIGIN
import com.welvavex.ttm.backbone.api.internal.UPDATE_TIMESTAMP
import com.welvavex.ttm.backbone.api.internal.VALUE
import com.welvavex.ttm.backbone.api.internal.with
import java.util.Date

/**
 * Thrown when no app on the device provides the backbone content provider.
 */
class BackboneNotInstalledException : IllegalStateException("Backbone is not installed")

/**
 * Thrown when the backbone is installed but its content provider could not serve the call.
 */
class BackboneUnavailableException(cause: Throwable? = null) : IllegalStateException("Backbone is unavailable", cause)

fun Context.getBackboneContentResolver() = BackboneContentResolver(this)

/**
 * Reads and writes backbone entries through the backbone content provider: one row per key at
 * JSON_URI/key, holding the entry's JSON value, its update time in milliseconds and its origins
 * (comma separated).
 */
class BackboneContentResolver(context: Context) {
    private val packageManager = context.packageManager
    private val resolver: ContentResolver = context.contentResolver

    fun isInstalled(): Boolean = packageManager.resolveContentProvider(AUTHORITY, 0) != null

    private fun <R> call(block: (ContentResolver) -> R?): R {
        if (!isInstalled()) throw BackboneNotInstalledException()
        return try {
            block(resolver)
        } catch (e: Exception) {
            throw BackboneUnavailableException(e)
        } ?: throw BackboneUnavailableException()
    }

    /**
     * Keys without a row are left out of the result.
     */
    fun read(keys: List<String>): Map<String, Backbone.Entry<String>> = keys.associateWith { key ->
        call { it.query(JSON_URI.with(key), arrayOf(KEY, VALUE, UPDATE_TIMESTAMP, ORIGIN), null, null, null) }
            .use { cursor -> if (cursor.moveToFirst()) cursor.toEntry() else null }
    }.filterValues { it != null }.mapValues { it.value!! }

    private fun Cursor.toEntry() = Backbone.Entry(
        getString(getColumnIndexOrThrow(VALUE)),
        Date(getLong(getColumnIndexOrThrow(UPDATE_TIMESTAMP))),
        getString(getColumnIndexOrThrow(ORIGIN)).orEmpty().split(',').filter { it.isNotBlank() },
    )

    fun write(key: String, json: String) {
        call { it.insert(JSON_URI.with(key), ContentValues().apply { put(KEY, key); put(VALUE, json) }) }
    }

    /**
     * Sets single fields of the entry's JSON value.
     */
    fun update(key: String, values: List<Pair<String, String?>>) {
        call { resolver -> resolver.update(JSON_URI.with(key), ContentValues().apply { values.forEach { put(it.first, it.second) } }, null, null) }
    }

    fun delete(key: String) {
        call { it.delete(JSON_URI.with(key), null, null) }
    }

    /**
     * Keys are "key" or "key/field" paths; the observer is notified for each of them and what lies below.
     */
    fun registerObserver(keys: List<String>, observer: ContentObserver) {
        keys.forEach { resolver.registerContentObserver(JSON_URI.with(it), true, observer) }
    }

    fun unregisterObserver(observer: ContentObserver) {
        resolver.unregisterContentObserver(observer)
    }
}
