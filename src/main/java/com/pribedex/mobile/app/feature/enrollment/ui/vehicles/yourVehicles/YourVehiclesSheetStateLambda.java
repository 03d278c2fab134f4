/*
 * Acts as a one-argument callback in two forms, chosen by the constructor used. Form 0 ignores its
 * Boolean argument, runs a callback, launches a coroutine that shows a SheetState and sets a flag
 * to true. Form 1 takes a StatesProvinces choice, clears whichever of two picker flags is set and
 * writes the choice's abbreviation into the held vehicle's state or IRP state. The four object
 * fields change role with lambdaId, and each branch casts them back.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsHelperExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class YourVehiclesSheetStateLambda implements Function1<Object, Unit> {
    /** 0: sheet dismissal handler; 1: state/province selection handler. */
    public final int lambdaId;
    public final Object entry;
    public final Object onAction;
    public final MutableState onSelect;
    public final Object vehicleOrScope;

    public YourVehiclesSheetStateLambda(Function0 entry, CoroutineScope vehicleOrScope, SheetState onAction, MutableState onSelect) {
        this.lambdaId = 0;
        this.entry = entry;
        this.vehicleOrScope = vehicleOrScope;
        this.onAction = onAction;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object arg) {
        switch (this.lambdaId) {
            case 0:
                Function0 callback = (Function0) this.entry;
                CoroutineScope scope = (CoroutineScope) this.vehicleOrScope;
                SheetState sheetState = (SheetState) this.onAction;
                MutableState flagState = this.onSelect;
                ((Boolean) arg).booleanValue();
                // A null or non-Boolean argument throws on the unboxing above, before the callback
                // runs.
                callback.invoke();
                // launch returns without waiting, so flagState is set to true before show has
                // completed.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> sheetState.show(continuation));
                Boolean value = Boolean.TRUE;
                flagState.setValue(value);
                return Unit.INSTANCE;
            default:
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.entry;
                MutableState vehicleState = (MutableState) this.vehicleOrScope;
                MutableState secondPickerOpen = (MutableState) this.onAction;
                StatesProvinces statesProvinces = (StatesProvinces) arg;
                MutableState firstPickerOpen = this.onSelect;
                // The first flag wins. If both flags are true, only the first is cleared and only
                // state changes; if neither is true, the choice is dropped.
                if (((Boolean) firstPickerOpen.getValue()).booleanValue()) {
                    firstPickerOpen.setValue(Boolean.FALSE);
                    // A null choice still clears the flag but logs nothing and leaves the vehicle
                    // as it was.
                    if (statesProvinces != null) {
                        EnrollmentAnalyticsHelperExtensionsKt.logFieldEdited(analyticsHelper, "state");
                        EnrollmentVehicle v = (EnrollmentVehicle) vehicleState.getValue();
                        // Every field is carried over except state, so a vehicle with state CA and
                        // a choice abbreviated NV ends with state NV. vehicleState must hold a
                        // non-null EnrollmentVehicle.
                        vehicleState.setValue(v.copy(v.getVin(), v.getVehicleId(), v.getDeclaredWeight(), v.getPlate(), statesProvinces.getAbbreviation(), v.getIrpNumber(), v.getIrpState(), v.getIrpExpirationDate(), v.getMake(), v.getModel(), v.getManuallyAdded(), v.getCabCard(), v.getRegistrationExpirationDate(), v.getRegistration(), v.getPlateAlreadyExists(), v.getCreatedAt()));
                    }
                } else if (((Boolean) secondPickerOpen.getValue()).booleanValue()) {
                    secondPickerOpen.setValue(Boolean.FALSE);
                    if (statesProvinces != null) {
                        EnrollmentAnalyticsHelperExtensionsKt.logFieldEdited(analyticsHelper, "state");
                        EnrollmentVehicle v = (EnrollmentVehicle) vehicleState.getValue();
                        // Same copy, except that state is kept and irpState takes the
                        // abbreviation; both branches log the edit under the field name state.
                        vehicleState.setValue(v.copy(v.getVin(), v.getVehicleId(), v.getDeclaredWeight(), v.getPlate(), v.getState(), v.getIrpNumber(), statesProvinces.getAbbreviation(), v.getIrpExpirationDate(), v.getMake(), v.getModel(), v.getManuallyAdded(), v.getCabCard(), v.getRegistrationExpirationDate(), v.getRegistration(), v.getPlateAlreadyExists(), v.getCreatedAt()));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the roles: the second argument is the flag checked first,
     * the third holds the vehicle and the fourth is the flag checked second.
     */
    public YourVehiclesSheetStateLambda(AnalyticsHelper entry, MutableState onSelect, MutableState vehicleOrScope, MutableState onAction) {
        this.lambdaId = 1;
        this.entry = entry;
        this.onSelect = onSelect;
        this.vehicleOrScope = vehicleOrScope;
        this.onAction = onAction;
    }
}
