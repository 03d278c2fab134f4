package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components

import androidx.compose.foundation.lazy.LazyListScope
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

class IftaSelectionLazyContent(
    private val items: List<IftaDetails>,
    private val onAddClick: () -> Unit,
    private val onItemSelected: (IftaDetails) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The add button is always the first item, so it still appears when the list is empty.
        scope.item {
                iftaSelectionAddButton(items, onAddClick)
            }
        // With a null key, items are keyed by position.
        scope.items(
                count = items.size,
                key = null,
                contentType = iftaItemsContentType(items),
                itemContent = iftaItemContent(items, items, onItemSelected)
            )
    }
}
