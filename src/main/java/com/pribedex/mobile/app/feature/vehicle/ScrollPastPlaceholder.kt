/*
 * Scrolls the list backward by the first visible item's pixel size, but only when that item's key
 * is -3000.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollPastPlaceholder(state: LazyListState) {
    val firstVisible = state.layoutInfo.visibleItemsInfo.firstOrNull()
    // An empty list has no first visible item, so nothing scrolls.
    if (firstVisible != null && firstVisible.key == -3000) {
        state.scrollBy(-firstVisible.size.toFloat())
    }
}
