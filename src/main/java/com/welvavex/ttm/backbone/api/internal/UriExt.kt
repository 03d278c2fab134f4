/*
 * Extension that appends the given key as a path segment to this Uri.
 */
package com.welvavex.ttm.backbone.api.internal

import android.net.Uri

internal fun Uri.with(key: String): Uri {
    return Uri.withAppendedPath(this, key)
}
