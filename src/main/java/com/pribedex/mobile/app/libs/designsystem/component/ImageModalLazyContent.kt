/*
 * Adds one item to a lazy list that renders ImageModalItemContent with the given count, index,
 * modifier and content.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ImageModalLazyContent(
    private val count: Int,
    private val index: Int,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            ImageModalItemContent(
                count = count,
                index = index,
                modifier = modifier,
                content = content,
            )
        }
    }
}
