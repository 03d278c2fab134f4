/*
 * Lazy-list item that draws the settings screen title with the shared page-title text. The same
 * amount pads the start and end, a separate amount pads the bottom, and no top padding is added.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.pribedex.mobile.app.core.ui.components.PageTitleText
import com.pribedex.mobile.app.feature.settings.R

internal class SettingsTitleItem(
    private val horizontal: Dp,
    private val bottom: Dp
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Start and end are used instead of left and right, so the padding follows the layout
        // direction in right-to-left locales.
        PageTitleText(
            stringResource(R.string.settings_screen_title),
            modifier = Modifier.padding(start = horizontal, end = horizontal, bottom = bottom)
        )
    }
}
