/*
 * These are fixed screen identifiers for the enrollment flow. Each data object passes a constant
 * name to ScreenTag, and because the class is sealed, a when over EnrollmentScreenTag can be
 * exhaustive. Every name starts with "enrollment_" and ends with "_screen".
 */
package com.pribedex.mobile.app.feature.enrollment.analytics

import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag

sealed class EnrollmentScreenTag(name: String) : ScreenTag(name) {

    data object AddPaymentMethodScreen : EnrollmentScreenTag("enrollment_add_payment_method_screen")

    data object CompanyDetailsScreen : EnrollmentScreenTag("enrollment_company_details_screen")

    data object EnterVerificationScreen : EnrollmentScreenTag("enrollment_enter_verification_screen")

    data object ImportVehiclesScreen : EnrollmentScreenTag("enrollment_import_vehicles_screen")

    data object LoginScreen : EnrollmentScreenTag("enrollment_login_screen")

    /**
     * The reported name says "create_password", not just "password", so it does not follow the
     * object name.
     */
    data object PasswordScreen : EnrollmentScreenTag("enrollment_create_password_screen")

    data object ReviewSignUpScreen : EnrollmentScreenTag("enrollment_review_sign_up_screen")

    data object SendVerificationScreen : EnrollmentScreenTag("enrollment_send_verification_screen")

    data object ServicesAndPricingScreen : EnrollmentScreenTag("enrollment_services_and_pricing_screen")

    /**
     * The reported name uses "fleet_information", so renaming this object leaves the analytics
     * name unchanged.
     */
    data object TellUsAboutYourFleetScreen : EnrollmentScreenTag("enrollment_fleet_information_screen")

    data object TellUsAboutYourSelfScreen : EnrollmentScreenTag("enrollment_tell_us_about_yourself_screen")

    data object YourVehiclesScreen : EnrollmentScreenTag("enrollment_your_vehicles_screen")
}
