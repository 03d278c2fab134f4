/*
 * Base for inputs that publish only a value, serialized as a JSON object with a single data field
 * and no time.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

abstract class ValueOnlyInput<T> : Publisher.Input {
    abstract val value: T

    override fun asJSON(): String = JSONObject()
        .put(DATA_KEY, value)
        .toString()

    companion object {
        const val DATA_KEY = "data"
    }
}
