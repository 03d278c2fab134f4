/*
 * Renders the overlay-alert toggle row. Its enabled flag comes from the alert state. Its checked
 * flag is the hoisted boolean, or the supplied fallback when that value is null. Changes go to an
 * AlertToggleHandler built from the fallback, the callback and the hoisted state. The handler is
 * remembered, so the same instance is reused until one of those three inputs changes.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.feature.settings.R
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

internal class SettingsOverlayAlertContent(
    private val state: MutableHoistedState<Boolean>,
    private val fallback: Boolean,
    private val alertState: ShowOverlayScreenAlertState,
    private val function: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For example, a null state value with a fallback of true shows the row as checked, while
        // a stored false shows it unchecked whatever the fallback is.
        SectionItem(
            title = stringResource(R.string.settings_overlay_alert_item_title),
            fontWeight = FontWeight.Bold,
            showDivider = false,
            shape = RoundedCornerShape(8.dp),
            isEnabled = alertState.isToggleEnabled,
            isChecked = state.value as Boolean? ?: fallback,
            onValueChange = remember(fallback, function, state) { AlertToggleHandler(fallback, function, state) as (Boolean) -> Unit }
        )
    }
}
