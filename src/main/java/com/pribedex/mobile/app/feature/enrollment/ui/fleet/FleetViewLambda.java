/*
 * Re-invokes EnrollmentFleetView with fourteen stored values once called with a Composer, and
 * ignores the second argument. The modifier, both state holders, the fleet data and the seven
 * callbacks pass through in constructor order, and only the two changed masks are transformed
 * before the call.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FleetViewLambda implements Function2 {
    public final Modifier modifier;
    public final EnrollmentFleetDotValidationState dotValidationState;
    public final EnrollmentFleetViewModelState viewModelState;
    public final EnrollmentFleetInformation fleetInformation;
    public final Function0 onNextButtonClicked;
    public final Function1 onFleetNameChanged;
    public final Function1 onFleetDetailChanged;
    public final Function1 onFleetTypeChanged;
    public final Function1 onFleetSizeChanged;
    public final Function1 onModalVisibilityChanged;
    public final Function0 onBackButtonClicked;
    /**
     * First changed mask; bit 0 is forced on before use.
     */
    public final int changed;
    /**
     * Second changed mask; unlike changed, it reaches updateChangedFlags with its bits as stored.
     */
    public final int changed1;
    /**
     * Passed to EnrollmentFleetView unchanged.
     */
    public final int defaults;

    public FleetViewLambda(Modifier modifier, EnrollmentFleetDotValidationState dotValidationState, EnrollmentFleetViewModelState viewModelState, EnrollmentFleetInformation fleetInformation, Function0 onNextButtonClicked, Function1 onFleetNameChanged, Function1 onFleetDetailChanged, Function1 onFleetTypeChanged, Function1 onFleetSizeChanged, Function1 onModalVisibilityChanged, Function0 onBackButtonClicked, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.dotValidationState = dotValidationState;
        this.viewModelState = viewModelState;
        this.fleetInformation = fleetInformation;
        this.onNextButtonClicked = onNextButtonClicked;
        this.onFleetNameChanged = onFleetNameChanged;
        this.onFleetDetailChanged = onFleetDetailChanged;
        this.onFleetTypeChanged = onFleetTypeChanged;
        this.onFleetSizeChanged = onFleetSizeChanged;
        this.onModalVisibilityChanged = onModalVisibilityChanged;
        this.onBackButtonClicked = onBackButtonClicked;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask gets bit 0 set; for example, a stored changed of 4 becomes 4 | 1 = 5
        // before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer comes right after the callbacks, followed by both updated masks and then
        // defaults, matching the order EnrollmentFleetView expects here.
        EnrollmentFleetScreenKt.EnrollmentFleetView(this.modifier, this.dotValidationState, this.viewModelState, this.fleetInformation, this.onNextButtonClicked, this.onFleetNameChanged, this.onFleetDetailChanged, this.onFleetTypeChanged, this.onFleetSizeChanged, this.onModalVisibilityChanged, this.onBackButtonClicked, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
