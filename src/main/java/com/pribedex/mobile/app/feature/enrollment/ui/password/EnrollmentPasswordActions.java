/*
 * Packs three unrelated no-argument actions into one Function0, picked by an int variant, with
 * every action working on a single untyped target. invoke casts target to the type its variant
 * expects, so each constructor call must pair the two correctly or the cast throws
 * ClassCastException; every branch returns Unit.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents;
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsHelperExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollmentPasswordActions implements Function0 {
    // 0: submit the password, 1: run the wrapped action, otherwise: log the back button click.
    public final int variant;

    /**
     * A password ViewModel for variant 0, a Function0 for variant 1, and an AnalyticsHelper for
     * any other value.
     */
    public final Object target;

    public EnrollmentPasswordActions(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    EnrollmentPasswordViewModel viewModel = (EnrollmentPasswordViewModel) target;
                    // Runs in the ViewModel's own scope, so its lifetime follows the ViewModel
                    // rather than this callback.
                    viewModel.postPasswordData();
                    break;
                }
            case 1:
                {
                    ((Function0) target).invoke();
                    break;
                }
            default:
                {
                    AnalyticsHelper analyticsHelper = (AnalyticsHelper) target;
                    // The event object and the screen label are fixed; only the helper varies, and
                    // it is taken from target.
                    EnrollmentAnalyticsHelperExtensionsKt.logEnrollmentEvent(
                            EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked.INSTANCE, analyticsHelper,
                            "create_your_password");
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
