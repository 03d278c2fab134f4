/*
 * Draws the full-width autopay opt-in checkbox with its small label and sends each toggle through
 * a ToggleEventHandler built from the caller's callback and the analytics helper. The checked flag
 * is fixed at construction, so the caller must create a new instance with the updated value for
 * the box to change.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CheckboxWithLabel
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal class AutoPayCheckboxContent(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val analyticsHelper: AnalyticsHelper
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CheckboxWithLabel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PrePassTheme.paddings.horizontal.m,
                    vertical = PrePassTheme.paddings.vertical.l
                ),
            checked = checked,
            onCheckedChange = remember(onCheckedChange, analyticsHelper) {
                ToggleEventHandler(
                    callback = onCheckedChange,
                    analyticsHelper = analyticsHelper,
                    eventType = 0
                )
            },
            label = stringResource(id = R.string.autopay_checkbox_label),
            style = TextStyle(color = PrePassTheme.colors.standard.onSurfaceVariant, fontSize = 13.sp)
        )
    }
}
