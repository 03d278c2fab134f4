package com.pribedex.mobile.app.feature.settings.ui.views

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState
import com.pribedex.mobile.app.feature.settings.model.TollingVerificationState
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

/**
 * Content for LazyColumn in Settings view.
 */
class SettingsLazyListContent(
    val dialogState: MutableHoistedState<ConfirmDialogData?>,
    val tollingState: TollingVerificationState,
    val overlayAlertState: ShowOverlayScreenAlertState,
    val vehicle: Vehicle?,
    val settingsAlertState: SettingsAlertState,
    val showTollingBanner: Boolean,
    val spacingSmall: Float,
    val spacingLarge: Float,
    exportCsvState: ExportCsvState,
    val onNavigateBack: () -> Unit,
    val analyticsHelper: AnalyticsHelper,
    val onVehicleSelected: (VehicleId) -> Unit,
    val context: Context,
    val onTollingAction: (Boolean) -> Unit,
    val pendingAlertState: MutableHoistedState<ShowOverlayScreenAlertState>,
    val hasTolling: Boolean,
    val onOverlayDismiss: (Boolean) -> Unit,
    val onRefresh: () -> Unit,
    val onEditVehicle: (Vehicle) -> Unit,
    val onItemAction: (SettingsData, AlertDialogAction) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Items are added in this order, which is the order they appear on screen. Items whose
     * condition fails get no slot at all.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { SettingsViewSpacerSmall(spacingSmall = spacingSmall, showTollingBanner = showTollingBanner) }
        scope.item { SettingsViewSpacerLarge(spacingLarge = spacingLarge, spacingSmall = spacingSmall) }
        // A null dialog value adds no dialog item.
        if (dialogState.value != null) {
            scope.item { SettingsViewDialog(state = dialogState) }
        }
        if (tollingState.displayTollingVerification) {
            scope.item { SettingsViewTolling(state = tollingState, analyticsHelper = analyticsHelper, context = context, onTollingAction = onTollingAction) }
        }
        // The overlay row is left out when the TSP requires the overlay.
        if (!overlayAlertState.isRequiredByTSP) {
            scope.item { SettingsViewOverlay(state = pendingAlertState, hasTolling = hasTolling, alertState = overlayAlertState, onOverlayDismiss = onOverlayDismiss) }
        }
        scope.item { SettingsViewVehicle(spacingLarge=spacingLarge, vehicle=vehicle, analyticsHelper=analyticsHelper, context=context, onRefresh=onRefresh, settingsAlertState=settingsAlertState, onEditVehicle=onEditVehicle) }

        // Alert rows are added only when a vehicle is present. Keys come from each alert's
        // ordinal, and Compose rejects duplicate keys, so the list must not hold the same alert
        // twice.
        if (vehicle != null) {
            // The list is read once so each row gets the same list its index was taken from.
            val aList = settingsAlertState.alertList
            scope.itemsIndexed(
                items = aList,
                key = { _, item -> item.ordinal },
            ) { idx, _ ->
                SettingsViewAlertItem(idx, aList, settingsAlertState, onItemAction)
            }
        }
        scope.item {
            SettingsViewFooter(spacingLarge = spacingLarge)
        }
    }
}
