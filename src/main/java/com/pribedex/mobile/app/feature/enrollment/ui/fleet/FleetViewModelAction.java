/*
 * Wraps one of two EnrollmentFleetViewModel calls as a no-argument callback: variant 0 runs
 * searchDot and any other value runs postFleetLeadData, and both return Unit.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class FleetViewModelAction implements Function0<Unit> {
    public final int variant;
    public final EnrollmentFleetViewModel viewModel;

    public FleetViewModelAction(EnrollmentFleetViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // Switches the DOT search on and restarts the lookup job.
                this.viewModel.searchDot();
                break;
            // Any variant other than 0, not only 1, posts the fleet lead data.
            default:
                this.viewModel.postFleetLeadData();
                break;
        }
        return Unit.INSTANCE;
    }
}
