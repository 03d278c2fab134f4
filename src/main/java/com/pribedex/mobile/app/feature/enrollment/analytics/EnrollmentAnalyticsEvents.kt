/*
 * Defines the fixed set of enrollment-flow analytics events as singletons of one sealed hierarchy,
 * and each one passes a hard-coded event name to AnalyticsEvent through the shared constructor.
 * Callers pick an object and pass it wherever an AnalyticsEvent is accepted. The objects hold no
 * state and carry no per-occurrence data, so the name string is all that tells one event from
 * another here.
 */
package com.pribedex.mobile.app.feature.enrollment.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Being sealed, every subtype is declared in this file, so a when over EnrollmentAnalyticsEvents
 * can be exhaustive, and adding an object makes such exhaustive when expressions fail to compile
 * until they handle it; eventName becomes the base class's name.
 */
sealed class EnrollmentAnalyticsEvents(
    eventName: String,
    isAppsflyerEvent: Boolean,
    isAmplitudeEvent: Boolean,
) : AnalyticsEvent(
    name = eventName,
) {
    /**
     * As a data object this is one shared instance whose equals, hashCode and toString come from
     * the type, so every use of LoginButtonClicked compares equal; its name has no enrollment_
     * prefix, unlike most events here.
     */
    data object LoginButtonClicked : EnrollmentAnalyticsEvents(
        eventName = "login_button_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object SignUpButtonClicked : EnrollmentAnalyticsEvents(
        eventName = "sign_up_button_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentSignUpButtonClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_sign_up_button_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    /**
     * Has no field for the chosen service, so which service was selected is not part of this
     * event; recording it would need a class with a property instead of an object.
     */
    data object EnrollmentServiceSelected : EnrollmentAnalyticsEvents(
        eventName = "enrollment_service_selected",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentRetryButtonClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_retry_button_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentNextButtonClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_next_button_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentCanceled : EnrollmentAnalyticsEvents(
        eventName = "enrollment_canceled",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentCompleted : EnrollmentAnalyticsEvents(
        eventName = "enrollment_completed",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentBackButtonClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_back_button_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentMarketingAgreementClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_marketing_agreement",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    /**
     * The name sent describes a fleet dot toggle rather than ownership, so anything matching on
     * the emitted string must use enrollment_fleet_dot_toggle_clicked, not the object name.
     */
    data object EnrollmentOwnershipUpdated : EnrollmentAnalyticsEvents(
        eventName = "enrollment_fleet_dot_toggle_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentTravelTypeUpdated : EnrollmentAnalyticsEvents(
        eventName = "enrollment_fleet_travel_type_updated",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentPasswordMaskToggleClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_password_mask_toggle_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentImportVehiclesSelectionUpdated : EnrollmentAnalyticsEvents(
        eventName = "enrollment_import_vehicle_select_updated",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentAddIftaClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_ifta_added",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentYourVehiclesVehicleAdded : EnrollmentAnalyticsEvents(
        eventName = "enrollment_vehicle_added",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentYourVehiclesVehicleRemoved : EnrollmentAnalyticsEvents(
        eventName = "enrollment_vehicle_removed",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    /**
     * Has no enrollment_ prefix and no visible or hidden flag, so opening and closing a bottom
     * sheet send the same name.
     */
    data object BottomSheetVisibilityUpdated : EnrollmentAnalyticsEvents(
        eventName = "bottom_sheet_visibility_updated",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentPaymentMethodUpdated : EnrollmentAnalyticsEvents(
        eventName = "enrollment_payment_method_updated",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentPaymentAutopayToggleClicked : EnrollmentAnalyticsEvents(
        eventName = "enrollment_autopay_toggle_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    /**
     * Sends photo_selector_clicked, without the enrollment_ prefix that the object name suggests.
     */
    data object EnrollmentPhotoSelectorClicked : EnrollmentAnalyticsEvents(
        eventName = "photo_selector_clicked",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    data object EnrollmentVerificationMethodUpdated : EnrollmentAnalyticsEvents(
        eventName = "enrollment_verification_method_updated",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )

    /**
     * The object says Selected but the name sent is enrollment_verification_code_sent; renaming
     * either one leaves the other unchanged.
     */
    data object EnrollmentVerificationCodeSelected : EnrollmentAnalyticsEvents(
        eventName = "enrollment_verification_code_sent",
        isAppsflyerEvent = false,
        isAmplitudeEvent = true
    )
}
