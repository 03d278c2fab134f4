/*
 * Adds the rows of a paged vehicle list to a LazyListScope, as a function object that is invoked
 * with that scope. While a refresh is loading and nothing is loaded yet, it emits a single spinner
 * row and stops. Otherwise it emits one row per paged vehicle and marks a row checked when
 * selectedVehicles holds an entry with the same VIN and plate. It then adds a small progress row
 * at the bottom while the next page is appending.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views

import com.pribedex.mobile.app.libs.designsystem.component.LoadingSpinner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle

class VehicleListContent(
    val loadStates: CombinedLoadStates,
    val pagingItems: LazyPagingItems<EnrollmentVehicle>,
    val fleetInformation: EnrollmentFleetInformation,
    val selectedVehicles: List<EnrollmentVehicle>?,
    val analyticsHelper: AnalyticsHelper,
    val onVehicleClick: (EnrollmentVehicle) -> Unit
) : ((LazyListScope) -> Unit) {

    override fun invoke(scope: LazyListScope) {
        when (loadStates.refresh) {
            is LoadState.Loading -> {
                // During a refresh with items already loaded, no spinner is shown and the existing
                // rows stay visible.
                if (pagingItems.itemCount == 0) {
                    scope.item {
                        LoadingSpinner(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 24.dp,
                                    vertical = 16.dp
                                )
                        )
                    }
                    return
                }
            }
            else -> {}
        }
        // Keys join VIN and plate, so each pair must be unique in the list, and the same pair
        // decides the checked state; a null item, such as a placeholder, renders nothing.
        scope.items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey { "${it.vin}_${it.plate}" }
        ) { index ->
            pagingItems[index]?.let { vehicle ->
                VehicleInformationView(
                    vehicle = vehicle,
                    fleetInfo = fleetInformation,
                    checked = selectedVehicles.orEmpty().any { it.vin == vehicle.vin && it.plate == vehicle.plate },
                    onCheckedChange = { onVehicleClick(vehicle) },
                )
            }
        }
        // Emitted after the vehicle rows, so the indicator appears at the end of the list while
        // the next page loads.
        if (loadStates.append is LoadState.Loading) {
            scope.item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 24.dp,
                            vertical = 24.dp
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}
