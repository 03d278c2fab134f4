package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Drop-down list of [items] while [expanded]: a pick goes to [onItemSelected] and closes the list,
 * as does a tap outside it. Each row is drawn by [itemContent].
 */
@Composable
fun <T> StatesDropDown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    items: List<T>,
    onItemSelected: (T) -> Unit,
    itemContent: @Composable RowScope.(T) -> Unit,
) {
    DropdownMenu(modifier = modifier, expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Row { itemContent(item) } },
                onClick = {
                    onItemSelected(item)
                    onExpandedChange(false)
                },
            )
        }
    }
}
