/*
 * Lazy-list item that emits an empty spacer. Modifier.size applies the given height to both its
 * width and its height.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class SettingsFixedSpacerItem(
    private val height: Dp
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.size(height))
    }
}
