/*
 * Builds the Settings screen's lazy list. The class is itself a (LazyListScope) -> Unit, so a
 * LazyColumn can take an instance as its content, and invoke adds the rows. Rows go in a fixed
 * order: two top spacers, then the optional draw-over-other-apps dialog, the optional tolling
 * verification row and the optional overlay alert. After those come the vehicle selection alert,
 * one row per alert when a vehicle is set, and a closing spacer. All state and callbacks come in
 * through the constructor, and the only state the list writes itself is dialogState, which is
 * cleared when the dialog is dismissed.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.ui.modal.DrawOverOtherAppsModal
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertItemData
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState
import com.pribedex.mobile.app.feature.settings.model.TollingVerificationState
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

/**
 * Content for LazyColumn in Settings view.
 */
class SettingsLazyListContent(
    val dialogState: MutableHoistedState<Boolean>,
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
    val pendingAlertState: MutableHoistedState<Boolean>,
    val hasTolling: Boolean,
    val onOverlayDismiss: (Boolean) -> Unit,
    val onRefresh: () -> Unit,
    val onEditVehicle: (Boolean) -> Unit,
    val onItemAction: (Boolean, SettingsAlertItemData) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Each call reads the state values as they are at that moment, so the conditional rows appear
     * or vanish with them. Each row object is built and then invoked with the item scope.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { SettingsSpacerItem(spacingSmall.dp, showTollingBanner)(this) }
        scope.item { SettingsFixedSpacerItem(spacingLarge.dp)(this) }
        // A null or false dialog value adds no dialog item.
        if (dialogState.value == true) {
            // Dismissing the modal writes false back into the hoisted dialog state, which leaves
            // this item out the next time the list is built.
            scope.item { DrawOverOtherAppsModal({ _, _ -> dialogState.update(false) }) }
        }
        if (tollingState.displayTollingVerification) {
            scope.item { SettingsTollVerificationItem(tollingState, analyticsHelper, context, onTollingAction)(this) }
        }
        if (!overlayAlertState.isRequiredByTSP) {
            // This row shares pendingAlertState with the caller and reports dismissal through
            // onOverlayDismiss.
            scope.item { OverlayScreenAlertItem(pendingAlertState, hasTolling, overlayAlertState, onOverlayDismiss) }
        }
        scope.item { SelectVehicleAlertItem(spacingLarge, vehicle, analyticsHelper, context, onRefresh, settingsAlertState, onEditVehicle) }

        // Alert rows are added only when a vehicle is present. Keys come from each alert's id
        // (its subtitle), and Compose rejects duplicate keys, so the list must not hold the same
        // alert twice.
        if (vehicle != null) {
            // The alert list is read once, so the keys and the index handed to AlertItemsContent
            // both point into the same list.
            val aList = settingsAlertState.alertList
            scope.itemsIndexed(
                items = aList,
                key = { _, item -> item.subtitle ?: "" },
            ) { idx, _ ->
                AlertItemsContent(aList, settingsAlertState, onItemAction, idx)
            }
        }
        // A closing spacer always ends the list, whether or not a vehicle is set.
        scope.item {
            SettingsFixedSpacerItem(spacingLarge.dp)(this)
        }
    }
}
