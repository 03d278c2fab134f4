/*
 * Reports the payment screen's analytics through AnalyticsHelper extensions, one per user action,
 * each with fixed names, so callers pass at most the checkbox value. Opening and closing the state
 * menu report the same "state" name with true or false, and the billing address sheet reports its
 * opening and closing the same way. The address button reports to page "enrollment", unlike the
 * next button's "add_payment_method".
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBottomSheetVisibility
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuItemSelected
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuToggle
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction

// Analytics of the payment screen ("add_payment_method"); the state menu is "state", the billing
// address sheet "billing_address_information".

internal fun AnalyticsHelper.onNext() =
    trackScreenButtonClick("next", EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked, "add_payment_method")

/**
 * The back action is built with this helper and the value 4, then invoked at once.
 */
internal fun AnalyticsHelper.onBackPressed() = EnrollmentBackAnalyticsAction(this, 4).invoke()

internal fun AnalyticsHelper.onStateDropDownOpened() = trackMenuToggle("state", true)

internal fun AnalyticsHelper.onDropDownClosed() = trackMenuToggle("state", false)

internal fun AnalyticsHelper.onStateChanged() = trackMenuItemSelected("state")

internal fun AnalyticsHelper.onBottomSheetOpened() = trackBottomSheetVisibility("billing_address_information", true)

internal fun AnalyticsHelper.onBottomSheetClosed() = trackBottomSheetVisibility("billing_address_information", false)

internal fun AnalyticsHelper.onBillingAddressUpdateButtonPressed() =
    trackUxEvent(CommonUxEvent.ButtonEvent(buttonName = "add_address", pageName = "enrollment"))

/**
 * The checkbox value goes to a ToggleEventHandler built with an empty callback and this helper.
 */
internal fun AnalyticsHelper.onAutoPayboxCheckedOrUnchecked(autoPayChecked: Boolean) =
    ToggleEventHandler({}, this, 0).invoke(autoPayChecked)
