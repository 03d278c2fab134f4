/*
 * Wraps a click handler so that a button analytics event is recorded through the analytics helper
 * before the wrapped action runs. The screen name attached to the event comes from variant.
 */
package com.pribedex.mobile.android.ui.eula;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.ui.analytics.events.AnalyticsHelperUxEventExtensionsKt;
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Logs a button event for the screen chosen by {@code variant}, then runs the wrapped action. */
public final class AnalyticsClickAction implements Function0 {
    public final int variant;
    public final AnalyticsHelper analyticsHelper;
    public final String buttonName;
    public final Function0 action;
    public AnalyticsClickAction(AnalyticsHelper analyticsHelper, String buttonName, Function0 action, int variant) {
        this.variant = variant;
        this.analyticsHelper = analyticsHelper;
        this.buttonName = buttonName;
        this.action = action;
    }
    @Override
    public final Object invoke() {
        // Variant 0 tags the event with the EULA screen name, and any other value, such as 1, gets
        // the select-vehicle screen name. Tracking comes before action.invoke, so the event is
        // recorded even if the action throws.
        switch (this.variant) {
            case 0:
                AnalyticsHelperUxEventExtensionsKt.trackUxEvent(this.analyticsHelper, new CommonUxEvent.ButtonEvent(12, this.buttonName, "eula_screen"));
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                AnalyticsHelperUxEventExtensionsKt.trackUxEvent(this.analyticsHelper, new CommonUxEvent.ButtonEvent(12, this.buttonName, "select_vehicle_screen"));
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
