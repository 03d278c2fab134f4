/*
 * Keeps the paging items, fleet information, vehicle list, click and back callbacks and one
 * changed word. On invoke it calls EnrollmentImportVehiclesView again with them and the given
 * Composer. The int argument is unboxed and discarded, so a non-Integer argument throws
 * ClassCastException.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImportVehiclesViewLambda implements Function2 {
    public final int changed;
    public final LazyPagingItems pagingItems;
    public final EnrollmentFleetInformation fleetInformation;
    public final List vehicles;
    public final Function1 onVehicleClick;
    public final Function0 onBack;

    public ImportVehiclesViewLambda(LazyPagingItems pagingItems, EnrollmentFleetInformation fleetInformation, List vehicles, Function1 onVehicleClick, Function0 onBack, int changed) {
        this.pagingItems = pagingItems;
        this.fleetInformation = fleetInformation;
        this.vehicles = vehicles;
        this.onVehicleClick = onVehicleClick;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only one changed word is passed and there is no defaults word. Bit 0 is forced before
        // updateChangedFlags, so a stored 0 goes in as 1.
        EnrollmentImportVehiclesScreenKt.EnrollmentImportVehiclesView(this.pagingItems, this.fleetInformation, this.vehicles, this.onVehicleClick, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
