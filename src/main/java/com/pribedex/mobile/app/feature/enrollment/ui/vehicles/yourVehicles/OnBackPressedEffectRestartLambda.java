/*
 * Restarts YourVehiclesBottomSheetContent when Compose invalidates its scope. Every argument of
 * the original call, from the vehicle and title through the four single-argument callbacks, is
 * held in a final field and replayed in the same order. The two changed masks are refreshed before
 * the call, so the restarted composable is forced to recompose rather than skip.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.common.models.date.DateError;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.ui.state.LCE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnBackPressedEffectRestartLambda implements Function2 {
    public final EnrollmentVehicle vehicle;
    public final String title;
    public final String address;
    public final LCE content;
    public final EnrollmentFleetInformation fleetInformation;
    public final List vehicles;
    public final DateError registrationDateError;
    public final DateError irpDateError;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function1 onDelete;
    /**
     * The original call's changed-flag bits are spread over two ints, changed and changed1, and
     * the content function takes both.
     */
    public final int changed;
    public final int changed1;

    public OnBackPressedEffectRestartLambda(EnrollmentVehicle vehicle, String title, String address, LCE content, EnrollmentFleetInformation fleetInformation, List vehicles, DateError registrationDateError, DateError irpDateError, boolean enabled, Function0 onDismiss, Function0 onConfirm, Function1 onChange, Function1 onSelect, Function1 onEdit, Function1 onDelete, int changed, int changed1) {
        this.vehicle = vehicle;
        this.title = title;
        this.address = address;
        this.content = content;
        this.fleetInformation = fleetInformation;
        this.vehicles = vehicles;
        this.registrationDateError = registrationDateError;
        this.irpDateError = irpDateError;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0, the force flag of the Compose changed mask. For example, with
        // changed 6 the value passed on is updateChangedFlags(7).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is not OR-ed, because the force bit lives only in the first mask; it
        // still goes through updateChangedFlags.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match the content function's signature exactly; the composer and
        // both masks come last.
        YourVehiclesBottomSheetContentKt.YourVehiclesBottomSheetContent(this.vehicle, this.title, this.address, this.content, this.fleetInformation, this.vehicles, this.registrationDateError, this.irpDateError, this.enabled, this.onDismiss, this.onConfirm, this.onChange, this.onSelect, this.onEdit, this.onDelete, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
