/*
 * Stores the content padding, modifier, vehicles state, list, fleet information and three click
 * callbacks, then on invoke calls YourVehiclesContent again with them and the given Composer. Only
 * the flag word is computed, so the stored arguments reach the composable unchanged.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.ui.state.LCE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YourVehiclesViewLambda implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final PaddingValues contentPadding;
    public final EnrollmentFleetInformation fleetInformation;
    /**
     * Passed fourth, right after the LCE in vehicles, and this order must match
     * YourVehiclesContent.
     */
    public final List lceState;
    public final Modifier modifier;
    public final Function1 onDeleteClick;
    public final Function1 onEditClick;
    public final Function1 onVehicleClick;
    public final LCE vehicles;

    /**
     * Parameters follow the order YourVehiclesContent takes them, with the two flag words at the
     * end.
     */
    public YourVehiclesViewLambda(PaddingValues contentPadding, Modifier modifier, LCE vehicles, List lceState, EnrollmentFleetInformation fleetInformation, Function1 onVehicleClick, Function1 onEditClick, Function1 onDeleteClick, int changed, int changedFlags) {
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.vehicles = vehicles;
        this.lceState = lceState;
        this.fleetInformation = fleetInformation;
        this.onVehicleClick = onVehicleClick;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // For example, a stored changed of 16 enters updateChangedFlags as 17.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed gets bit 0 set before updateChangedFlags, which forces the call; the defaults
        // word goes through as stored. A non-Integer second argument throws ClassCastException.
        EnrollmentYourVehiclesScreenKt.YourVehiclesContent(this.contentPadding, this.modifier, this.vehicles, this.lceState, this.fleetInformation, this.onVehicleClick, this.onEditClick, this.onDeleteClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
