/*
 * One Function0 class serves three no-argument callbacks, picked by variant: 0 reads the DOT
 * validation from a state holder's transition target state, 1 forwards to a wrapped Function0, and
 * any other value logs a back-button click for the fleet screen. The captured field is cast to
 * whatever type the chosen variant needs, so the two constructor arguments must agree with each
 * other.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation;
import com.pribedex.mobile.app.core.ui.state.LCE;
import com.pribedex.mobile.app.core.ui.state.LCEKt;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsHelperExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FleetDotValidationLambda implements Function0 {
    public final int variant;
    /**
     * Must be an EnrollmentFleetDotValidationStateImpl for variant 0, a Function0 for variant 1
     * and an AnalyticsHelper for any other value; a mismatch fails with a ClassCastException only
     * when invoke runs.
     */
    public final Object captured;

    public FleetDotValidationLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LCE state = ((EnrollmentFleetDotValidationStateImpl) this.captured).getTransitionState().getTargetState();
                // Fall back to the empty validation when there is no state or no content yet.
                EnrollmentDotValidation enrollmentDotValidation = state == null ? null : (EnrollmentDotValidation) LCEKt.contentOrNull(state);
                return enrollmentDotValidation == null ? EnrollmentDotValidation.Companion.getEMPTY() : enrollmentDotValidation;
            // Returns Unit rather than the wrapped callback's result, so the caller never sees a
            // value from it.
            case 1:
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
            default:
                EnrollmentAnalyticsHelperExtensionsKt.trackBackButtonClick((AnalyticsHelper) this.captured, EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked.INSTANCE, "tell_us_about_your_fleet");
                return Unit.INSTANCE;
        }
    }
}
