/*
 * Builds the lazy-list content for the debug screen. The returned lambda asks the view model for
 * items and emits one DebugItemRow per item, passing the shared callbacks and dialog state through
 * unchanged.
 */
package com.pribedex.mobile.android.ui.debug

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

internal fun debugItemsContext(
    viewModel: DebugScreenViewModel,
    debugEnabled: Boolean,
    onCheckedChange: (DebugScreenViewModel.DebugItemData) -> Unit,
    context: Context,
    onItemClick: (DebugScreenViewModel.DebugItemData) -> Unit,
    dialogState: MutableState<Boolean>,
    ): LazyListScope.() -> Unit {
    return {
        // This is called each time the lambda runs, so the rows follow the current section flags.
        val items = viewModel.buildDebugItems()
        itemsIndexed(items) { index, item ->
            DebugItemRow(index, item, debugEnabled, onCheckedChange, context, onItemClick, dialogState)
        }
    }
}
