/*
 * Holds every argument of the SelectVehicleView composable so that the same call can be replayed
 * as a Function2 that takes a Composer and an Integer. The constructor only stores values; nothing
 * is copied or checked. On each invoke, the stored vehicle page, load state, marked vehicles,
 * retry state, flags, search text and callbacks are passed to SelectVehicleView in the same order.
 * The Integer passed to invoke is unboxed and ignored; the flag words stored at construction are
 * what reach the composable.
 */
package com.pribedex.mobile.app.feature.vehicle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.common.models.PaginatedList;
import com.pribedex.mobile.app.core.domain.vehicle.models.MarkedVehicles;
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.RetryState;
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.VehicleListLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectVehicleViewComposable implements Function2 {

    public final PaginatedList vehiclePage;
    public final VehicleListLoadState loadState;
    public final MarkedVehicles markedVehicles;
    public final RetryState retryState;
    public final boolean isSelectionEnabled;
    public final boolean isSelectionRequired;
    public final String searchQuery;
    public final Function1 onSearchChanged;
    public final boolean isEditable;
    public final boolean isCompact;
    public final Function1 onVehicleClick;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function1 onMarkToggle;
    public final Function1 onSortChanged;
    public final Function1 onFilterChanged;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function1 onPageChanged;
    public final Function0 onRefresh;
    /**
     * First change-flag word. On replay its lowest bit is set before normalisation.
     */
    public final int changed;
    /**
     * Second change-flag word. On replay it goes through updateChangedFlags without the extra bit.
     */
    public final int changed1;
    /**
     * Forwarded to SelectVehicleView exactly as stored.
     */
    public final int defaults;

    public SelectVehicleViewComposable(PaginatedList vehiclePage, VehicleListLoadState loadState, MarkedVehicles markedVehicles, RetryState retryState, boolean isSelectionEnabled, boolean isSelectionRequired, String searchQuery, Function1 onSearchChanged, boolean isEditable, boolean isCompact, Function1 onVehicleClick, Function0 onRetry, Function0 onBack, Function1 onMarkToggle, Function1 onSortChanged, Function1 onFilterChanged, Function1 onSelect, Function1 onDelete, Function1 onPageChanged, Function0 onRefresh, int changed, int changed1, int defaults) {
        this.vehiclePage = vehiclePage;
        this.loadState = loadState;
        this.markedVehicles = markedVehicles;
        this.retryState = retryState;
        this.isSelectionEnabled = isSelectionEnabled;
        this.isSelectionRequired = isSelectionRequired;
        this.searchQuery = searchQuery;
        this.onSearchChanged = onSearchChanged;
        this.isEditable = isEditable;
        this.isCompact = isCompact;
        this.onVehicleClick = onVehicleClick;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onMarkToggle = onMarkToggle;
        this.onSortChanged = onSortChanged;
        this.onFilterChanged = onFilterChanged;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onPageChanged = onPageChanged;
        this.onRefresh = onRefresh;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A caller that passes anything other than a Composer gets a ClassCastException, and a
        // null Integer throws NullPointerException when it is unboxed, even though its value is
        // never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets its lowest bit set, which is Compose's force flag, so the replay
        // recomposes instead of being skipped; changed1 is only normalised. For example, a stored
        // changed of 4 reaches updateChangedFlags as 5. Every argument is positional, and several
        // neighbours share a type, so a swap would still compile.
        SelectVehicleViewKt.SelectVehicleView(this.vehiclePage, this.loadState, this.markedVehicles, this.retryState, this.isSelectionEnabled, this.isSelectionRequired, this.searchQuery, this.onSearchChanged, this.isEditable, this.isCompact, this.onVehicleClick, this.onRetry, this.onBack, this.onMarkToggle, this.onSortChanged, this.onFilterChanged, this.onSelect, this.onDelete, this.onPageChanged, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
