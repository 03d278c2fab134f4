/*
 * Replays CommonVehicleFormComponents when its recompose scope restarts. It passes back the
 * captured vehicle, LCE state, item list, enabled flag and three callbacks, together with the
 * composer supplied by the runtime.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.core.ui.state.LCE;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageTitleTextRestartLambda implements Function2 {
    public final EnrollmentVehicle vehicle;
    public final LCE state;
    public final List items;
    public final boolean enabled;
    public final Function1 onVehicleChange;
    public final Function1 onItemSelected;
    public final Function0 onDismiss;
    /**
     * Stored changed flags from the first call. Unlike the bottom-sheet and verification restarts,
     * they are forwarded without updateChangedFlags or the force bit.
     */
    public final int changed;

    public PageTitleTextRestartLambda(EnrollmentVehicle vehicle, LCE state, List items, boolean enabled, Function1 onVehicleChange, Function1 onItemSelected, Function0 onDismiss, int changed) {
        this.vehicle = vehicle;
        this.state = state;
        this.items = items;
        this.enabled = enabled;
        this.onVehicleChange = onVehicleChange;
        this.onItemSelected = onItemSelected;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the stored flags reach the composable, never the int passed as invoke's second
        // argument.
        YourVehiclesBottomSheetContentKt.CommonVehicleFormComponents(this.vehicle, this.state, this.items, this.enabled, this.onVehicleChange, this.onItemSelected, this.onDismiss, composer, this.changed);
        return Unit.INSTANCE;
    }
}
