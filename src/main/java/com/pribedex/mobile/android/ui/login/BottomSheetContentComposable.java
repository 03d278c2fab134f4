/*
 * Adapts one of five composable calls to the Function2 shape, so a caller holding only a Composer
 * and an Integer can re-run it with arguments captured at construction. The selector picks the
 * target in invoke: a landing-screen footer, a plate-state field, an IRP number field, an IRP
 * state field, or a dropdown anchor effect. The three Object slots are untyped and are cast only
 * inside invoke, so their meaning depends on the selector. A mismatch surfaces as a
 * ClassCastException at call time rather than at construction. Every branch returns Unit.INSTANCE.
 */
package com.pribedex.mobile.android.ui.login;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetContentKt;
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesBottomSheetInterstateContentKt;
import com.pribedex.mobile.app.libs.designsystem.component.ExposedBottomDropdownMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable, since all five fields are final and each constructor sets them once.
 */
public final class BottomSheetContentComposable implements Function2 {
    /**
     * Values 0 to 3 pick a specific target, and any other value, including a negative one, falls
     * through to the dropdown anchor effect.
     */
    public final int selector;
    public final Object primary;
    public final Object callback;
    public final Object secondary;
    /**
     * Passed unchanged as the last argument of each target; no branch here rebuilds it with
     * updateChangedFlags.
     */
    public final int changed;

    public BottomSheetContentComposable(Object primary, Object callback, Object secondary, int changed, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * Stores the same fields as the other constructor but takes the Function0 third, so positional
     * arguments map differently: the second argument lands in secondary here, not in callback.
     */
    public BottomSheetContentComposable(Object primary, Object secondary, Function0 callback, int changed, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Each branch casts flagsObject to Integer and calls getClass only to force that check.
        // The value is never read, so a null or non-Integer second argument throws before the
        // target runs.
        switch (this.selector) {
            case 0: {
                Modifier modifier = (Modifier) this.primary;
                Function0 onPrimaryClick = (Function0) this.callback;
                Function0 onSecondaryClick = (Function0) this.secondary;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                PrePassLandingScreenKt.LandingScreenFooter(modifier, onPrimaryClick, onSecondaryClick, composer, this.changed);
                break;
            }
            case 1: {
                EnrollmentVehicle vehicle = (EnrollmentVehicle) this.primary;
                Function0 onClick = (Function0) this.callback;
                EnrollmentAddVehiclesFormValidationError error = (EnrollmentAddVehiclesFormValidationError) this.secondary;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // For selector 1, primary must hold the vehicle, callback a Function0 and
                // secondary the whole validation error.
                YourVehiclesBottomSheetContentKt.PlateStateField(vehicle, onClick, error, composer, this.changed);
                break;
            }
            case 2: {
                EnrollmentVehicle vehicle = (EnrollmentVehicle) this.primary;
                // For selector 2, callback carries the interstate form error and secondary the
                // Function1 change handler, the reverse of what the field names suggest, so
                // callers must fill the slots in that order.
                EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError error = (EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError) this.callback;
                Function1 onChange = (Function1) this.secondary;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                YourVehiclesBottomSheetInterstateContentKt.IrpNumberField(vehicle, error, onChange, composer, this.changed);
                break;
            }
            case 3: {
                EnrollmentVehicle vehicle = (EnrollmentVehicle) this.primary;
                // For selector 3 the error sits in secondary and the Function0 in callback, which
                // is the opposite layout from selector 2.
                EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError error = (EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError) this.secondary;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                YourVehiclesBottomSheetInterstateContentKt.IrpStateField(vehicle, error, onClick, composer, this.changed);
                break;
            }
            default: {
                // In the fallback branch primary must be a View and secondary a Density, or the
                // casts throw.
                View view = (View) this.primary;
                Density density = (Density) this.secondary;
                Function0 onDismiss = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                ExposedBottomDropdownMenuKt.DropdownMenuAnchorEffect(view, density, onDismiss, composer, this.changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
