/*
 * Shared identifiers for reaching the sensor content provider: its authority, the JSON content URI
 * built from them, and column names.
 */
package com.welvavex.ttm.backbone.api.internal

import android.net.Uri

internal const val AUTHORITY = "com.welvavex.ttm.backbone.sensor-content-provider-v2"
internal const val JSON_PATH = "/json/"
internal val JSON_URI: Uri = Uri.parse("content://$AUTHORITY$JSON_PATH")

internal const val ORIGIN = "origin"
internal const val KEY = "key"
internal const val VALUE = "value"
internal const val UPDATE_TIMESTAMP = "update_timestamp"
