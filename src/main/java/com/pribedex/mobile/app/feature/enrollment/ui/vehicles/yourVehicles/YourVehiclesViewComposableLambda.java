/*
 * Captures the eighteen arguments of EnrollmentYourVehiclesView along with three flag words, and
 * on invoke calls that composable again with the given Composer. Arguments are forwarded in the
 * order the constructor received them, so a new parameter needs a constructor argument, a field
 * and a call argument, all in matching positions. The int argument is unboxed and ignored.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.ui.state.LCE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YourVehiclesViewComposableLambda implements Function2 {
    /**
     * Only this word gets bit 0 forced before updateChangedFlags.
     */
    public final int changed;
    /**
     * Goes through updateChangedFlags without the bit 0 forcing, so a stored 0 enters it as 0.
     */
    public final int changed1;
    /**
     * Defaults word, forwarded exactly as stored.
     */
    public final int changedFlags;
    public final List fleetInformation;
    public final Modifier modifier;
    public final Function1 onEditClick;
    public final EnrollmentFleetInformation onSelect;
    public final Function1 onVehicleClick;
    public final LCE vehiclesState;
    public final LCE fleetState;
    public final LCE saveState;
    public final LCE deleteState;
    public final List vehicles;
    public final Function1 onErrors;
    public final Function2 linkError;
    public final Function2 onLastError;
    public final Function1 dialogState;
    public final Function0 clear;
    public final Function1 index;
    public final Function0 entry;
    public final Function0 getYourVehiclesClick;

    public YourVehiclesViewComposableLambda(Modifier modifier, List fleetInformation, List vehicles, EnrollmentFleetInformation onSelect, LCE vehiclesState, LCE fleetState, LCE saveState, LCE deleteState, Function1 onEditClick, Function1 onErrors, Function2 linkError, Function2 onLastError, Function1 dialogState, Function0 clear, Function1 onVehicleClick, Function1 index, Function0 entry, Function0 getYourVehiclesClick, int changed, int changed1, int changedFlags) {
        this.modifier = modifier;
        this.fleetInformation = fleetInformation;
        this.vehicles = vehicles;
        this.onSelect = onSelect;
        this.vehiclesState = vehiclesState;
        this.fleetState = fleetState;
        this.saveState = saveState;
        this.deleteState = deleteState;
        this.onEditClick = onEditClick;
        this.onErrors = onErrors;
        this.linkError = linkError;
        this.onLastError = onLastError;
        this.dialogState = dialogState;
        this.clear = clear;
        this.onVehicleClick = onVehicleClick;
        this.index = index;
        this.entry = entry;
        this.getYourVehiclesClick = getYourVehiclesClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Computed before the call, so a stored changed of 8 enters updateChangedFlags as 9.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The trailing order is composer, the updated first word, the updated second word, then
        // changedFlags, and it must match the composable's parameter order.
        EnrollmentYourVehiclesScreenKt.EnrollmentYourVehiclesView(this.modifier, this.fleetInformation, this.vehicles, this.onSelect, this.vehiclesState, this.fleetState, this.saveState, this.deleteState, this.onEditClick, this.onErrors, this.linkError, this.onLastError, this.dialogState, this.clear, this.onVehicleClick, this.index, this.entry, this.getYourVehiclesClick, composer, updatedChanged, RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
