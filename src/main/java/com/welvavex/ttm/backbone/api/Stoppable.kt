/*
 * Returned by each query's full handle overload so the caller can end delivery with stop.
 */
package com.welvavex.ttm.backbone.api

interface Stoppable {
    fun stop()
}
