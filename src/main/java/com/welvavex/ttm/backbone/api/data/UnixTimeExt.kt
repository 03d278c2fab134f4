/*
 * Converts between Date and Unix seconds for the JSON time fields.
 */
package com.welvavex.ttm.backbone.api.data

import org.json.JSONObject
import java.util.Date

fun JSONObject.getUnixDate(key: String): Date = Date(getLong(key) * 1000)

val Date.unixTime: Long
    get() = time / 1000
