/*
 * Draws the header of the alert settings section. A title row comes first, then a divider that is
 * always shown. When a vehicle exists and the alert list is not empty, the title row also holds a
 * select-all toggle. Without a vehicle, an explanation and a select-vehicle button follow the
 * divider instead. Click handlers are wrapped in remembered objects so they keep their identity
 * across recompositions until their inputs change.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.android.ui.common.webview.ValidatingCallback
import com.pribedex.mobile.android.ui.debug.AnalyticsClickAction
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.feature.settings.R
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Miscellaneous
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorBlueGrayLight
import com.pribedex.mobile.app.libs.designsystem.theme.colorDisabledBlue

@Composable
internal fun LazyItemScope.SelectVehicleAlertItem(
    padding: Float,
    vehicle: Vehicle?,
    analyticsHelper: AnalyticsHelper,
    context: Context,
    onSelect: () -> Unit,
    state: SettingsAlertState,
    onChange: (Boolean) -> Unit
) {
    // Modifier order matters here. The outer horizontal padding is applied before background, so
    // the fill is inset by padding dp. The inner 12 dp padding then spaces the content from the
    // fill's edges.
    Column(
        modifier = Modifier
            .padding(horizontal = padding.dp)
            .fillMaxWidth()
            .background(colorDisabledBlue, RectangleShape)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(12.dp))

        // SpaceBetween pushes the toggle, when there is one, to the far end of the row from the
        // title.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(id = 2131821053),
                modifier = Modifier.testTagWithPrefix("alert_section_title"),
                color = PrePassTheme.colors.standard.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = PrePassTheme.typography.titleSmall
            )

            // The toggle needs both a vehicle and at least one alert, so an empty alertList shows
            // the title alone.
            if (vehicle != null) {
                val alertSectionItems = state.alertList
                val ithShowBulkSend = alertSectionItems.isNotEmpty()
                if (ithShowBulkSend) {
                    val selectAllOn = state.selectAllOn
                    // The toggle's checked state follows selectAllOn, but it is enabled only when
                    // optionalAlertList has entries. With no optional alerts, it shows its state
                    // but cannot be used.
                    val showBulkSend = state.optionalAlertList.isNotEmpty()
                    // Keyed on onChange, the wrapper is rebuilt only when a new onChange arrives.
                    // Each value it receives is cast to Boolean before onChange is called.
                    val selectAllCallback = remember(onChange) {
                        ValidatingCallback(24) { onChange(it as Boolean) }
                    }
                    SelectAllToggle(
                        isChecked = selectAllOn,
                        onValueChange = { selectAllCallback(it) },
                        isEnabled = showBulkSend
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(12.dp))

        HorizontalDivider(thickness = 1.dp, color = colorBlueGrayLight)

        // This body appears only when there is no vehicle. With a vehicle, the header ends at the
        // divider.
        if (vehicle == null) {
            Text(
                text = stringResource(id = 2131821061),
                modifier = Modifier.testTagWithPrefix("select_view_alert_explanation"),
                color = PrePassTheme.colors.standard.onBackground,
                fontSize = Miscellaneous.caption.fontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = Miscellaneous.caption.lineHeight
            )

            Spacer(modifier = Modifier.size(12.dp))

            val selectViewModifier = Modifier.testTagWithPrefix("select_vehicle_button").width(165.dp)
            // This local padding shadows the Float parameter of the same name for the rest of the
            // block.
            val padding = PaddingValues(vertical = 12.dp)
            // The click action is recreated only when analyticsHelper, context or onSelect
            // changes, so the button keeps the same onClick across recompositions otherwise.
            val remeVal = remember(analyticsHelper, context, onSelect) {
                AnalyticsClickAction(analyticsHelper, context, onSelect, 8)
            }
            PrePassButton(
                modifier = selectViewModifier,
                onClick = remeVal,
                contentPadding = padding,
                content = {
                    Text(stringResource(R.string.select_vehicle_button))
                }
            )

            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}
