/*
 * Declares what the contact registration screen reads: four form fields, each pairing its current
 * input with an animated validation status whose error side is a non-empty list of errors for that
 * field. It also exposes an overall validity flag and the status of the registration request. Each
 * field uses Unit as its valid type, so a successful check carries no value and the parsed input
 * lives in the field's value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import arrow.core.NonEmptyList
import androidx.compose.runtime.Stable

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactEmailValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError
import com.pribedex.mobile.app.core.ui.state.LCE

@Stable
sealed interface EnrollmentContactState {

    /**
     * The shown implementation computes this on every read from the four fields rather than
     * storing it.
     */
    val isValid: Boolean

    val givenNameField: FormFieldState<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>

    val familyNameField: FormFieldState<NonEmptyList<EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>

    val emailField: FormFieldState<NonEmptyList<EnrollmentContactEmailValidationError>, Email?, Unit>

    val phoneNumberField: FormFieldState<NonEmptyList<EnrollmentContactPhoneNumberValidationError>, PhoneNumberInput?, Unit>

    /**
     * Null when no registration status is supplied; otherwise it carries either an
     * EnrollmentRegistrationError or the resulting EnrollmentId.
     */
    val lce: LCE<EnrollmentRegistrationError, EnrollmentId>?
}
