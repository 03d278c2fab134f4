/*
 * Lazy-list spacer that takes the expanded size in both directions, or collapses to zero when
 * hidden. The item is still emitted either way.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SettingsSpacerItem(
    private val expandedSize: Dp,
    private val hidden: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // For example, hidden set to true with an expanded size of 16 dp gives a 0 dp spacer.
        Spacer(modifier = Modifier.size(if (hidden) 0.dp else expandedSize))
    }
}
