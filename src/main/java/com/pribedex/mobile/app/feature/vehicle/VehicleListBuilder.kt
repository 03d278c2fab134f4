/*
 * Fills a lazy list for choosing a vehicle: a search bar always comes first, and the items after
 * it depend on the load state. In the success, page-loading and page-error states it shows the
 * selected and pinned vehicles first, then the remaining loaded vehicles, and a spinner while more
 * pages exist. The loading states show only a spinner, and a load error shows an error row. invoke
 * only reads the values and callbacks captured by the constructor, so the list reflects the state
 * as it was when the instance was built.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.MarkedVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.RetryState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.VehicleListLoadState
import com.pribedex.mobile.app.libs.designsystem.component.LoadingSpinner
import com.pribedex.mobile.app.libs.designsystem.component.SearchBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VehicleListBuilder(
    private val loadState: VehicleListLoadState,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val paginatedList: PaginatedList<VehicleWithUserData>,
    private val markedVehicles: MarkedVehicles,
    private val showHeader: Boolean,
    private val isEditable: Boolean,
    private val onVehicleClick: (VehicleWithUserData) -> Unit,
    private val onRetry: () -> Unit,
    private val onPinClick: (VehicleId) -> ReadableFileRef,
    private val onUnpinClick: (VehicleWithUserData) -> Boolean,
    private val onSelectClick: (VehicleWithUserData) -> Unit,
    private val onDetailsClick: (VehicleWithUserData) -> Unit,
    private val onLongPress: (VehicleWithUserData) -> Unit,
    private val showPinned: Boolean,
    private val showDivider: Boolean,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val searchQuery: String,
    private val onFilterChanged: (String) -> Unit,
    private val onVehicleSelected: (VehicleWithUserData) -> Unit,
    private val onClearSearch: () -> Unit,
    private val showRetry: Boolean,
    private val retryState: RetryState
): Function1<LazyListScope, Unit> {
    override fun invoke(lazy: LazyListScope) {
        with (lazy) {
            item {
                // The search bar comes before the state branch, so it appears in every load state,
                // including errors and the states that add nothing else.
                SearchBar(
                    Modifier.padding(start = paddingStart.dp, end = paddingEnd.dp),
                    searchQuery,
                    stringResource(R.string.search),
                    onFilterChanged,
                    onClear = onClearSearch,
                )
            }
            when (loadState) {
                is VehicleListLoadState.Success,
                is VehicleListLoadState.LoadingPage,
                is VehicleListLoadState.PageLoadError -> {
                    // After a page error the list scrolls back to the top, but only when no scroll
                    // is in progress, so a gesture already under way is not interrupted. The
                    // animation runs in the given scope rather than inside invoke.
                    if (loadState is VehicleListLoadState.PageLoadError && !listState.isScrollInProgress) {
                        scope.launch { listState.animateScrollToItem(0) }
                    }

                    val items = paginatedList.items
                    // With no loaded items, only the not-found row follows the search bar. The
                    // early return also skips any pinned vehicles held in markedVehicles.
                    if (items.isEmpty()) {
                        item { NoItemFound() }
                        return
                    }

                    // The selected vehicle goes first, followed by the remaining pinned vehicles
                    val pinned = markedVehicles.selected
                    // With no selection, every pinned vehicle is shown as pinned and not selected.
                    // With pinned A and B and selected B, the result is [B selected and pinned,
                    // A]. With selected C not pinned, it is [C selected and unpinned, A, B].
                    val pinnedVehicles = if (pinned == null) {
                        markedVehicles.pinned
                            .map { VehicleWithUserData(it, isSelected = false, isPinned = true) }
                            .toMutableList()
                    } else {
                        listOf(VehicleWithUserData(pinned, isSelected = true, isPinned = markedVehicles.isPinned(pinned)))
                            .toMutableList()
                            .apply {
                                addAll(markedVehicles.pinned.filter { it.id != pinned.id }.map { VehicleWithUserData(it, isSelected = false, isPinned = true) })
                            }
                    }

                    if (pinnedVehicles.isNotEmpty()) {
                        // The pinned group receives offset 0 and the unpinned group below receives
                        // pinnedVehicles.size.
                        vehicleItems(
                            pinnedVehicles, 0, showHeader, isEditable, onVehicleClick, onRetry,
                            onPinClick, onUnpinClick, onSelectClick, onDetailsClick, onLongPress
                        )
                    }

                    if (items.isNotEmpty()) {
                        val unpinnedVehicles = items
                            .filter { !markedVehicles.isPinned(it.vehicle) && (pinned == null || pinned.id != it.vehicle.id) }
                        vehicleItems(
                            unpinnedVehicles, pinnedVehicles.size, showHeader, isEditable, onVehicleClick,
                            onRetry, onPinClick, onUnpinClick, onSelectClick, onDetailsClick, onLongPress
                        )
                        if (paginatedList.hasMore) {
                            // The spinner, the full-load spinner and the error row each use their
                            // own fixed negative key.
                            item(key = -3000, contentType = VehicleListContentType.PROGRESS) {
                                LoadingSpinner()
                            }
                        }
                    }
                }
                is VehicleListLoadState.Loading,
                is VehicleListLoadState.FirstLoad -> {
                    // A full load shows only a spinner under the search bar, with no vehicles,
                    // pinned or not.
                    item(key = -500, contentType = VehicleListContentType.PROGRESS) {
                        LoadingSpinner()
                    }
                }
                is VehicleListLoadState.LoadError -> {
                    item(key = -300, contentType = VehicleListContentType.LOAD_ERROR) {
                        // NoVehiclesLoadedItem returns something that is then applied to this item
                        // scope, with showRetry, isEditable and retryState passed through
                        // unchanged.
                        NoVehiclesLoadedItem(showRetry, isEditable, retryState)(this)
                    }
                }
                else -> { /* Do Nothing */ }
            }
        }
    }
}
