/*
 * Restarts one of three vehicle form fields when Compose re-runs a recompose scope. The stored
 * vehicle, change callback, validation error and changed flags are replayed into PlateField,
 * DeclaredWeightField or VehicleIdField, and the variant picks which one. One class serves all
 * three fields, so their restart paths differ only in the variant switch, and each call passes the
 * composer handed in by the runtime.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import androidx.compose.runtime.Composer;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackPressHandlerLambda implements Function2 {
    // Selects which vehicle field composable is restarted.
    public final int variant;
    public final EnrollmentVehicle vehicle;
    public final Function1 onVehicleChange;
    public final EnrollmentAddVehiclesFormValidationError validationError;
    /**
     * Changed flags captured when the field first ran; these are passed back unchanged on restart,
     * not the int that invoke receives as its second argument.
     */
    public final int changed;

    public BackPressHandlerLambda(EnrollmentVehicle vehicle, Function1 onVehicleChange, EnrollmentAddVehiclesFormValidationError validationError, int changed, int variant) {
        this.variant = variant;
        this.vehicle = vehicle;
        this.onVehicleChange = onVehicleChange;
        this.validationError = validationError;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        EnrollmentVehicle enrollmentVehicle = this.vehicle;
        // Only 0 and 1 are matched. Any other value, for example 2 or -1, falls to the default
        // branch and restarts VehicleIdField.
        switch (this.variant) {
            case 0:
                YourVehiclesBottomSheetContentKt.PlateField(enrollmentVehicle, this.onVehicleChange, this.validationError, composer, this.changed);
                break;
            case 1:
                YourVehiclesBottomSheetContentKt.DeclaredWeightField(enrollmentVehicle, this.onVehicleChange, this.validationError, composer, this.changed);
                break;
            default:
                YourVehiclesBottomSheetContentKt.VehicleIdField(enrollmentVehicle, this.onVehicleChange, this.validationError, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
