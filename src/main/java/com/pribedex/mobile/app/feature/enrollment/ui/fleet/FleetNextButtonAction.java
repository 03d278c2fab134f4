/*
 * Handles the Next tap on the fleet screen: it clears focus, logs the click, then either asks for
 * the large-fleet modal or moves on. All inputs are fixed at construction, but the fleet size and
 * the threshold entry are read from the captured object and map on each invoke, so they reflect
 * those objects at tap time.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import androidx.compose.ui.focus.FocusManager;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.config.RuntimeConfig;
import com.pribedex.mobile.app.core.config.RuntimeConfigKt;
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsHelperExtensionsKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FleetNextButtonAction implements Function0<Unit> {
    public final FocusManager focusManager;
    public final AnalyticsHelper analyticsHelper;
    public final EnrollmentFleetInformation fleetInformation;
    public final Map runtimeConfigs;
    public final Function1 onShowModal;
    public final Function0 onNext;

    public FleetNextButtonAction(FocusManager focusManager, AnalyticsHelper analyticsHelper, EnrollmentFleetInformation fleetInformation, Map runtimeConfigs, Function1 onShowModal, Function0 onNext) {
        this.focusManager = focusManager;
        this.analyticsHelper = analyticsHelper;
        this.fleetInformation = fleetInformation;
        this.runtimeConfigs = runtimeConfigs;
        this.onShowModal = onShowModal;
        this.onNext = onNext;
    }

    @Override
    public final Unit invoke() {
        // Focus is cleared first, with force set to false, so it happens whichever branch follows.
        this.focusManager.clearFocus(false);
        EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked enrollmentNextButtonClicked = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked.INSTANCE;
        // The click is logged before the branch, so it is recorded for both outcomes, with button
        // name next and screen name tell_us_about_your_fleet.
        EnrollmentAnalyticsHelperExtensionsKt.trackScreenButtonClick(this.analyticsHelper, "next", enrollmentNextButtonClicked, "tell_us_about_your_fleet");
        EnrollmentFleetInformation enrollmentFleetInformation = this.fleetInformation;
        // Large fleets above the configured threshold get the modal instead of moving on.
        if (enrollmentFleetInformation.getFleetSize() > ((Number) RuntimeConfigKt.resolveOrDefault((RuntimeConfig) this.runtimeConfigs.get("enrollment_fleet_size_modal_threshold"), 25, null)).intValue()) {
            // Passes Boolean.TRUE to onShowModal, and onNext is not called on this path.
            this.onShowModal.invoke(Boolean.TRUE);
        } else {
            this.onNext.invoke();
        }
        return Unit.INSTANCE;
    }
}
