/*
 * Builds the Compose settings screen: a full-size box that may show the draw-over-other-apps
 * modal, above a column holding a network banner scaffold and a lazy list of switch rows. All
 * values and callbacks are hoisted from the caller, and the list reads the hoisted flags and state
 * objects to set each row. When a switch changes, its row logs a toggle event through the
 * analytics helper and then forwards the new value to its callback. Private LazyListScope helpers
 * add the items: RenderListItem wraps one SectionItem, and RenderAlertsGroupItem adds the alert
 * header plus one row per alert. SectionItem and SelectAllToggle share one lock-and-switch layout,
 * and the previews render the screen and single rows.
 */
@file:JvmName("SettingsViewKt")

package com.pribedex.mobile.app.feature.settings.ui.views

import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.ui.components.NoInternetBannerScaffold
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.modal.DrawOverOtherAppsModal
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState
import com.pribedex.mobile.app.feature.settings.csv.ExportItem
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertItemData
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState
import com.pribedex.mobile.app.feature.settings.model.TollingVerificationState
import com.pribedex.mobile.app.libs.designsystem.component.HorizontalDashedDivider
import com.pribedex.mobile.app.libs.designsystem.component.SwitchPrePass
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorDisabledBlue
import com.pribedex.mobile.app.libs.designsystem.theme.colorNavy
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

/**
 * Most parameters are nullable and are read with safe calls, so a null callback makes its switch
 * do nothing and a null hoisted state reads as unchecked. A null exportCsvState falls back to
 * ExportCsvState.defaultState.
 */
@Composable
fun SettingsView(
    exportCsvState: ExportCsvState? = ExportCsvState.defaultState,
    tollingVerificationHoistedState: MutableHoistedState<Boolean>? = MutableHoistedState(true) {},
    alertsHoistedState: MutableHoistedState<Boolean>? = MutableHoistedState(true) {},
    alertSettingsState: SettingsAlertState? = SettingsAlertState.defaultState,
    tollingVerificationState: TollingVerificationState? = TollingVerificationState.defaultState,
    showOverlayScreenAlertState: ShowOverlayScreenAlertState? = ShowOverlayScreenAlertState.defaultState,
    vehicleHoistedState: Vehicle? = null,
    onNavigateUpClick: (() -> Unit)? = {},
    onExportCsvToggleSwitch: (() -> Unit)? = {},
    onTollingVerificationToggleSwitch: ((Boolean) -> Unit)? = {},
    onAlertsToggleSwitch: ((Boolean) -> Unit)? = {},
    onShowOverlayScreenAlertToggleSwitch: ((Boolean) -> Unit)? = {},
    onSettingsAlertItemClick: ((Boolean, SettingsAlertItemData) -> Unit)? = { _, _ -> },
    onOverlayModalResult: ((Boolean) -> Unit)? = {},
    isNetworkError: Boolean = false,
    analyticsHoistedState: MutableHoistedState<Boolean> = MutableHoistedState(true) {},
) {
    // The context is captured here because the overlay row's change handler runs outside
    // composition and needs it for the permission check.
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    val mPadding = settingsScreenVerticalPadding
    val hPadding = settingsScreenHorizontalPadding
    Box(
        modifier = Modifier
            .testTag("Settings Screen Test Tag")
            .fillMaxSize(),
    ) {
        // The `!!` throws if the overlay state is null, so callers must always pass one. It also
        // lets the list below read this state without safe calls. While the state asks for the
        // draw-over modal, it is shown, and its result reports whether the alerts switch is
        // currently on.
        if (showOverlayScreenAlertState!!.displayDrawOverOtherAppsModal) {
            DrawOverOtherAppsModal({ _, _ ->
                onOverlayModalResult?.invoke(alertsHoistedState?.value == true)
            })
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PrePassTheme.colors.standard.background),
        ) {
            // The horizontal screen padding is passed as the scaffold's content padding, and the
            // whole list is built inside its content lambda.
            NoInternetBannerScaffold(
                modifierContentPadding = hPadding,
            ) { hasNoInternet ->

                val listContent: LazyListScope.() -> Unit = {
                    RenderListItem(
                        "Tolling Verification",
                        isLastItem = tollingVerificationHoistedState?.value == false,
                        isChecked = tollingVerificationHoistedState?.value == true,
                        onValueChange = onTollingVerificationToggleSwitch,
                    )
                    RenderListItem(
                        "Alerts",
                        isLastItem = alertsHoistedState?.value == false,
                        isChecked = alertsHoistedState?.value == true,
                        onValueChange = onAlertsToggleSwitch,
                    )
                    RenderAlertsGroupItem(
                        alertTitle = "Alerts",
                        settingsAlertState = alertSettingsState,
                        vehicle = vehicleHoistedState,
                        onAlertsToggleSwitch = { _, _ -> },
                        onCheckedChangedSelectAll = { _, _ -> },
                        isLoading = false,
                        onItemClick = onSettingsAlertItemClick,
                    )
                    RenderListItem(
                        itemTitle = "Show VIP/PrePass Alert on top of other apps",
                        isEnabled = showOverlayScreenAlertState.isToggleEnabled,
                        isLastItem = true,
                        isChecked = alertsHoistedState?.value == true,
                        padding = PaddingValues(horizontal = hPadding),
                        onValueChange = {
                            if (it) {
                                // Turning the overlay switch on passes true to the callback only
                                // when the app cannot yet draw overlays. If permission is already
                                // granted, or the switch is turned off, it passes false, so true
                                // always means the permission modal is needed.
                                if (!Settings.canDrawOverlays(context)) {
                                    // showing modal for drawOverlay permissions.
                                    onShowOverlayScreenAlertToggleSwitch?.invoke(true)
                                } else {
                                    // Permission is already granted here, so the callback is told
                                    // that no modal is needed.
                                    onShowOverlayScreenAlertToggleSwitch?.invoke(false)
                                }
                            } else {
                                // Dont invoke toggle view modal
                                onShowOverlayScreenAlertToggleSwitch?.invoke(false)
                            }
                        },
                    )
                    item { SettingsAnalyticsItem(analyticsHoistedState)(this) }
                    item { ExportItem(exportCsvState ?: ExportCsvState.defaultState) { onExportCsvToggleSwitch?.invoke() } }
                }

                // The list content is built as a lambda first and then handed to LazyColumn. Items
                // come in a fixed order: tolling, alerts, alert group, overlay, analytics, export.
                // The tolling and alerts rows hide their divider when their switch is off, because
                // a false value makes isLastItem true. A null hoisted state gives false for both
                // isChecked and isLastItem, so that row shows as off with a divider.
                LazyColumn(
                    modifier = Modifier
                        .testTag("settingList")
                        .fillMaxSize(),
                    content = listContent
                )
            }
        }
    }
}

internal val settingsScreenHorizontalPadding: Dp
    @Composable get() = PrePassTheme.paddings.horizontal.m

/**
 * Vertical counterpart of the horizontal padding, with the same composition-only rule.
 */
internal val settingsScreenVerticalPadding: Dp
    @Composable get() = PrePassTheme.paddings.vertical.m

/**
 * One switch row in its own list item; the last row of a group draws no divider.
 */
private fun LazyListScope.RenderListItem(
    itemTitle: String,
    isLastItem: Boolean,
    isChecked: Boolean,
    onValueChange: ((Boolean) -> Unit)?,
    isEnabled: Boolean = true,
    padding: PaddingValues = PaddingValues(),
) {
    // Each call adds exactly one lazy item. The optional padding is applied around the
    // SectionItem, on top of the horizontal padding that SectionItem applies itself.
    item {
        Box(Modifier.padding(padding)) {
            SectionItem(
                title = itemTitle,
                showDivider = !isLastItem,
                isEnabled = isEnabled,
                isChecked = isChecked,
                onValueChange = { onValueChange?.invoke(it) },
            )
        }
    }
}

/**
 * The alert section header, then one row per alert type once a vehicle is selected.
 */
private fun LazyListScope.RenderAlertsGroupItem(
    alertTitle: String,
    settingsAlertState: SettingsAlertState?,
    vehicle: Vehicle?,
    onAlertsToggleSwitch: (Boolean, Boolean) -> Unit,
    onCheckedChangedSelectAll: (Boolean, Boolean) -> Unit,
    isLoading: Boolean,
    onItemClick: ((Boolean, SettingsAlertItemData) -> Unit)?,
) {
    // A null alert state returns before any item is added, so neither the header nor any alert
    // rows appear.
    val state = settingsAlertState ?: return
    // The header item gets the padding as a raw float through .value, along with the analytics
    // helper and the context read inside the item. A select-all change is forwarded together with
    // the isLoading flag.
    item {
        SelectVehicleAlertItem(
            settingsScreenHorizontalPadding.value,
            vehicle,
            LocalAnalyticsHelper.current,
            LocalContext.current,
            {},
            state,
        ) { onCheckedChangedSelectAll(it, isLoading) }
    }
    // With no vehicle, only the header is shown. With a vehicle, items adds one row for each entry
    // in alertList, passing the list, the state and that row's index. Item clicks go to
    // onItemClick when it is set.
    if (vehicle != null) {
        items(state.alertList.size) { index ->
            AlertItemsContent(state.alertList, state, { value, item -> onItemClick?.invoke(value, item) }, index)
        }
    }
}

/**
 * The icon is 18dp high and tinted disabled blue. Its content description is null, so
 * accessibility services treat it as decorative.
 */
@Composable
private fun LockIcon() {
    Icon(
        imageVector = Icons.Filled.Lock,
        contentDescription = null,
        modifier = Modifier.height(18.dp),
        tint = colorDisabledBlue,
    )
}

/**
 * isEnabled defaults to false, so a caller that omits it gets a locked, disabled row, as the
 * not-enabled preview shows.
 */
@JvmName("renderSectionItem")
@Composable
internal fun SectionItem(
    title: String,
    fontWeight: FontWeight = FontWeight.Normal,
    showDivider: Boolean = true,
    shape: Shape = RectangleShape,
    isEnabled: Boolean = false,
    isChecked: Boolean,
    onValueChange: (Boolean) -> Unit,
    color: Color = colorNavy,
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val horizontalPadding = settingsScreenHorizontalPadding
    // Modifier order matters here. The outer horizontal padding leaves a margin outside the
    // background, the background is then painted in the given shape, and the inner 12dp padding
    // insets the text and switch within the coloured area.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .background(color, shape)
            .padding(horizontal = 12.dp),
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the row is disabled, the title gets a trailing space and the disabled colour,
            // and the lock icon follows it.
            Text(
                text = title + if (!isEnabled) " " else "",
                modifier = Modifier.testTagWithPrefix(tag = "title"),
                color = if (!isEnabled) colorDisabledBlue else PrePassTheme.colors.standard.onPrimary,
                fontWeight = fontWeight,
                style = PrePassTheme.typography.bodyMedium,
            )
            if (!isEnabled) {
                LockIcon()
            }
            // The weighted spacer takes all remaining width, so the switch stays at the row's end
            // however long the title is.
            Spacer(Modifier.weight(1f))
            SwitchPrePass(
                isChecked,
                { checked ->
                    analyticsHelper.trackUxEvent(CommonUxEvent.ToggleEvent(title, checked))
                    // The toggle event, labelled with the row title and the new value, is logged
                    // before onValueChange receives that value.
                    onValueChange(checked)
                },
                Modifier
                    .testTagWithPrefix(tag = "toggle")
                    .wrapContentWidth(),
                isEnabled,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Groups pass showDivider false for their last row, so no dashed line is drawn under it.
        if (showDivider) {
            HorizontalDashedDivider(Modifier.height(1.dp))
        }
    }
}

/**
 * Uses the same lock-and-switch pattern as SectionItem, but its label comes from a string
 * resource. A fixed 12dp gap keeps the switch next to the label instead of pushing it to the row's
 * end.
 */
@Composable
internal fun SelectAllToggle(
    isChecked: Boolean,
    onValueChange: (Boolean) -> Unit,
    isEnabled: Boolean,
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // The resolved label text also serves as the name in the toggle analytics event below.
    val label = stringResource(2131821058)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label + if (!isEnabled) " " else "",
            modifier = Modifier.testTagWithPrefix(tag = "alert_section_select_all_label"),
            color = if (!isEnabled) colorDisabledBlue else PrePassTheme.colors.standard.onPrimary,
            style = PrePassTheme.typography.bodyMedium,
        )
        if (!isEnabled) {
            LockIcon()
        }
        Spacer(Modifier.width(12.dp))
        SwitchPrePass(
            isChecked,
            { checked ->
                analyticsHelper.trackUxEvent(CommonUxEvent.ToggleEvent(label, checked))
                // As in SectionItem, the event is logged first and the callback then gets the new
                // value.
                onValueChange(checked)
            },
            Modifier
                .testTagWithPrefix(tag = "alert_section_select_all_toggle")
                .wrapContentWidth(),
            isEnabled,
        )
    }
}

/**
 * All other parameters keep their defaults. The default overlay state is non-null, so the null
 * check in SettingsView passes.
 */
@Preview
@Composable
internal fun SettingsViewPreview() {
    PrePassTheme {
        SettingsView(
            exportCsvState = ExportCsvState.defaultState,
            tollingVerificationHoistedState = MutableHoistedState(true) {},
        )
    }
}

/**
 * With vehicleHoistedState null, the alert group renders only its header and no per-alert rows;
 * select-all starts off.
 */
@Preview
@Composable
internal fun SettingsViewWithAlertsPreview() {
    PrePassTheme {
        SettingsView(
            exportCsvState = ExportCsvState.defaultState,
            tollingVerificationHoistedState = MutableHoistedState(true) {},
            alertsHoistedState = MutableHoistedState(true) {},
            alertSettingsState = SettingsAlertState.defaultState.copy(
                selectAllOn = false,
            ),
            tollingVerificationState = TollingVerificationState.defaultState,
            showOverlayScreenAlertState = ShowOverlayScreenAlertState.defaultState,
            vehicleHoistedState = null,
        )
    }
}

/**
 * isEnabled is omitted and so defaults to false, giving the locked title and lock icon on a
 * disabled-blue background.
 */
@Preview
@Composable
internal fun SettingsViewSectionsItemNotEnabledPreview() {
    PrePassTheme {
        SectionItem(
            title = "All Trucks",
            isChecked = true,
            onValueChange = { },
            color = colorDisabledBlue
        )
    }
}

/**
 * Sets isEnabled to true, so the row is unlocked and checked and keeps the default navy
 * background.
 */
@Preview
@Composable
internal fun SettingsViewSectionsItemEnabledPreview() {
    PrePassTheme {
        SectionItem(
            title = "All Trucks",
            isEnabled = true,
            isChecked = true,
            onValueChange = { },
        )
    }
}
