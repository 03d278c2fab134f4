/*
 * Lazy-list item for a card backdrop. It builds a modifier chain with outer horizontal screen
 * padding, a disabled-blue background with 8 dp rounded corners, and 12 dp inner padding.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.libs.designsystem.theme.colorDisabledBlue

internal class SettingsCardItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The order matters: the first padding insets the background from the screen edges, and
        // the second insets the content inside the background.
        Modifier
            .padding(horizontal = settingsScreenHorizontalPadding)
            .background(
                color = colorDisabledBlue,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp)
        // The card is never rendered; building its modifier always ends in a failure.
        throw NullPointerException()
    }
}
