/*
 * Builds the rows of a lazy list for choosing an IFTA entry. A header row comes first and opens
 * the add flow, then one row is added per item and reports that item when tapped. It implements
 * (LazyListScope) -> Unit, so an instance can be passed directly as a LazyColumn content lambda.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails

class IftaSelectionLazyContent(
    private val items: List<IftaDetails>,
    private val onAddClick: () -> Unit,
    private val onItemSelected: (IftaDetails) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
                // The label becomes edit_ifta if any item has manuallyAdded true; for an empty
                // list, any returns false and add_new_ifta shows.
                Text(
                    text = stringResource(if (items.any { it.manuallyAdded }) R.string.edit_ifta else R.string.add_new_ifta),
                    modifier = Modifier.clickable(onClick = onAddClick),
                )
            }
        // Each row's click passes that row's own IftaDetails to onItemSelected.
        scope.items(items) { IftaItem(it) { onItemSelected(it) } }
    }
}
