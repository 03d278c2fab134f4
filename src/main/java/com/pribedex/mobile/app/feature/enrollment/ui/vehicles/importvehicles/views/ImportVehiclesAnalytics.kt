/*
 * Builds the analytics events for the import-vehicles screen. Each builder tags its event with the
 * page name "enrollment" and a screen-name extra taken from an AnalyticsScreen constant. Reporting
 * from a new screen therefore only needs a new constant with its reported name.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views

import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsProperties

/**
 * The screens whose controls the import analytics name, with their reported screen name.
 */
internal enum class AnalyticsScreen(val screenName: String) {
    IMPORT_ASSETS("import_vehicles"),
}

internal object ButtonAnalytics {
    /**
     * Reports the tap under the button name "next", using the shared enrollment next-button event.
     * The screen extra tells which step sent it.
     */
    fun nextButton(screen: AnalyticsScreen) = CommonUxEvent.CustomButtonEvent(
        buttonName = "next",
        customButtonEvent = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
        customExtras = setOf(EnrollmentAnalyticsProperties.ScreenNameProperty(screen.screenName)),
        pageName = "enrollment",
    )
}

internal object CheckBoxAnalytics {
    /**
     * The new checked state goes into toggleState. Checking and unchecking a vehicle therefore log
     * the same event, told apart only by that state.
     */
    fun vehicleCheckBox(checked: Boolean, screen: AnalyticsScreen) = CommonUxEvent.CustomToggleEvent(
        toggleName = "vehicle_check_box",
        toggleState = checked,
        customToggleEventName = EnrollmentAnalyticsEvents.EnrollmentImportVehiclesSelectionUpdated,
        customExtras = setOf(EnrollmentAnalyticsProperties.ScreenNameProperty(screen.screenName)),
        pageName = "enrollment",
    )
}
