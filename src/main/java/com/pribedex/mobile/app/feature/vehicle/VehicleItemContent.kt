/*
 * Renders one vehicle row as a LazyColumn item by passing its stored data and callbacks to
 * RowItemContent on the item scope. Before that it picks a test-tag prefix, looks up the vehicle's
 * file ref through fileRefProvider and evaluates selectionCheck. Both functions therefore run each
 * time the item composes.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.combineTagPrefix

// Vehicle screen LazyColumn item that renders one vehicle row,
// wrapped in WithTestTagPrefix.
internal class VehicleItemContent(
    private val vehicle: VehicleWithUserData,
    private val availableCount: Int,
    private val hiddenCount: Int,
    private val fileRefProvider: (VehicleId) -> ReadableFileRef,
    private val showPlaceholder: Boolean,
    private val isHighlighted: Boolean,
    private val selectionCheck: (VehicleWithUserData) -> Boolean,
    private val onVehicleSelected: (VehicleWithUserData) -> Unit,
    private val onRetry: () -> Unit,
    private val onVehicleDetails: (VehicleWithUserData) -> Unit,
    private val onVehicleRemoved: (VehicleWithUserData) -> Unit,
    private val onVehicleSwipe: (VehicleWithUserData) -> Unit,
) {
    @Composable
    @JvmName("invoke")
    operator fun invoke(scope: LazyItemScope) {
        // A selected vehicle uses the selected tag alone. Any other vehicle combines the item tag
        // with availableCount + hiddenCount; for example, 3 available and 2 hidden give "5".
        // Unselected rows built with the same counts therefore share one prefix.
        val tagPrefix =
            if (vehicle.isSelected) {
                stringResource(id = R.string.selected_tag)
            } else {
                combineTagPrefix(
                    stringResource(id = R.string.vehicle_item_tag),
                    (availableCount + hiddenCount).toString(),
                )
            }
        // Tags set inside RowItemContent are placed under this prefix.
        WithTestTagPrefix(tagPrefix) {
            // The file ref is looked up by VehicleId(vehicle.vehicle.id). selectionCheck's result
            // is passed as a plain Boolean, so the row sees a fixed value until the item composes
            // again.
            scope.RowItemContent(
                vehicle,
                fileRefProvider(VehicleId(vehicle.vehicle.id)),
                showPlaceholder,
                isHighlighted,
                selectionCheck(vehicle),
                onVehicleSelected,
                onRetry,
                onVehicleDetails,
                onVehicleRemoved,
                onVehicleSwipe,
            )
        }
    }
}
