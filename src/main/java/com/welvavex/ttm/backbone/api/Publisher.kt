/*
 * Declares writing under a key, as field/value updates, as an Input serialized by asJSON or as a
 * JSONObject, and deleting by Backbone.Key.
 */
package com.welvavex.ttm.backbone.api

import org.json.JSONObject

interface Publisher {
    interface Update {
        val key: String
        val values: List<Pair<String, String?>>
    }

    interface Input {
        val key: String
        fun asJSON(): String
    }

    /**
     * Every method rethrows failures unless an onError callback is passed.
     */
    fun publish(update: Update, onError: (Throwable) -> Unit = { throw it })

    fun publish(input: Input, onError: (Throwable) -> Unit = { throw it })

    fun publish(key: String, data: JSONObject, onError: (Throwable) -> Unit = { throw it })

    /**
     * Delete published data
     */
    fun delete(key: Backbone.Key, onError: (Throwable) -> Unit = { throw it })
}
