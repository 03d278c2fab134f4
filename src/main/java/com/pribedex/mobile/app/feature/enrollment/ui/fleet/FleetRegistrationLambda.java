/*
 * One Function2 class re-invokes one of two composables with stored arguments when called with a
 * Composer: variant 0 calls FleetTextBoxes and variant 1 calls EnrollmentRegistrationView. Each
 * constructor fixes the variant and fills the shared fields, while the generic fields state,
 * secondArgument and thirdArgument hold different types per variant and are cast back in invoke.
 * The second invoke argument is ignored, and invoke returns Unit on both paths.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactScreenKt;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FleetRegistrationLambda implements Function2 {
    /**
     * Set only by the constructors, 0 by the fleet one and 1 by the contact one; invoke sends any
     * value but 0 down the contact path.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds an EnrollmentFleetDotValidationState for variant 0 and an EnrollmentContactState for
     * variant 1.
     */
    public final Object state;
    public final boolean enabled;
    public final Function1 onFirstChanged;
    public final Function1 onSecondChanged;
    public final Function1 onThirdChanged;
    /**
     * Holds the EnrollmentFleetViewModelState in variant 0 and the fourth change callback in
     * variant 1.
     */
    public final Object secondArgument;
    public final Function0 onAction;
    /**
     * Holds the EnrollmentFleetInformation in variant 0 and the fifth change callback in variant
     * 1.
     */
    public final Object thirdArgument;
    /**
     * Compose changed bit mask captured at construction; invoke sets bit 0 and runs it through
     * updateChangedFlags before each call.
     */
    public final int changed;
    /**
     * Passed to the callee unchanged in both variants.
     */
    public final int defaults;

    /**
     * Fleet constructor; the two state objects and the fleet data go into the generic fields
     * state, secondArgument and thirdArgument, in that order.
     */
    public FleetRegistrationLambda(Modifier modifier, boolean enabled, EnrollmentFleetDotValidationState dotValidationState, EnrollmentFleetViewModelState viewModelState, EnrollmentFleetInformation fleetInformation, Function0 onAction, Function1 onFirstChanged, Function1 onSecondChanged, Function1 onThirdChanged, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = dotValidationState;
        this.secondArgument = viewModelState;
        this.thirdArgument = fleetInformation;
        this.onAction = onAction;
        this.onFirstChanged = onFirstChanged;
        this.onSecondChanged = onSecondChanged;
        this.onThirdChanged = onThirdChanged;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                EnrollmentFleetDotValidationState dotValidationState = (EnrollmentFleetDotValidationState) this.state;
                EnrollmentFleetViewModelState viewModelState = (EnrollmentFleetViewModelState) this.secondArgument;
                EnrollmentFleetInformation fleetInformation = (EnrollmentFleetInformation) this.thirdArgument;
                // changed has bit 0 set before updateChangedFlags here, as in the variant 1 branch.
                EnrollmentFleetScreenKt.FleetTextBoxes(this.modifier, this.enabled, dotValidationState, viewModelState, fleetInformation, this.onAction, this.onFirstChanged, this.onSecondChanged, this.onThirdChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                EnrollmentContactState contactState = (EnrollmentContactState) this.state;
                Function1 onFourthChanged = (Function1) this.secondArgument;
                Function1 onFifthChanged = (Function1) this.thirdArgument;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes false as a fixed argument that no field stores, and places onAction
                // between the fourth change callback and the fifth, so the callee's order differs
                // from the field order.
                EnrollmentContactScreenKt.EnrollmentRegistrationView(this.modifier, contactState, this.enabled, this.onFirstChanged, this.onSecondChanged, this.onThirdChanged, onFourthChanged, this.onAction, onFifthChanged, false, composer, updatedChanged, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Contact constructor; unlike the fleet one it takes the state second and enabled third, so
     * callers must follow this parameter list rather than the fleet constructor's.
     */
    public FleetRegistrationLambda(Modifier modifier, EnrollmentContactState contactState, boolean enabled, Function1 onFirstChanged, Function1 onSecondChanged, Function1 onThirdChanged, Function1 onFourthChanged, Function0 onAction, Function1 onFifthChanged, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = contactState;
        this.enabled = enabled;
        this.onFirstChanged = onFirstChanged;
        this.onSecondChanged = onSecondChanged;
        this.onThirdChanged = onThirdChanged;
        this.secondArgument = onFourthChanged;
        this.onAction = onAction;
        this.thirdArgument = onFifthChanged;
        this.changed = changed;
        this.defaults = defaults;
    }
}
