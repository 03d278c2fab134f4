/*
 * Backs the contact state with the four field states passed in and a Compose snapshot that holds
 * the registration status. Validity is not cached: each read of isValid asks every field in turn.
 * A field's isValid looks at its transition target, so the result follows the latest validation
 * status written into the fields, even while an animation is still running.
 * rememberEnrollmentContactState builds instances and recreates one when the status changes.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import arrow.core.NonEmptyList
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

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
class EnrollmentContactStateImpl(
    override val givenNameField: FormFieldState<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>,
    override val familyNameField: FormFieldState<NonEmptyList<EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>,
    override val emailField: FormFieldState<NonEmptyList<EnrollmentContactEmailValidationError>, Email?, Unit>,
    override val phoneNumberField: FormFieldState<NonEmptyList<EnrollmentContactPhoneNumberValidationError>, PhoneNumberInput?, Unit>,
    lce: LCE<EnrollmentRegistrationError, EnrollmentId>?,
) : EnrollmentContactState {
    /**
     * Wrapping the status in snapshot state means composables that read lce through this property
     * are tracked for recomposition.
     */
    private val lceState = mutableStateOf(lce)

    /**
     * The checks short-circuit from left to right, so an invalid given name skips the other three
     * checks.
     */
    override val isValid: Boolean
        get() = givenNameField.isValid() && familyNameField.isValid() && emailField.isValid() && phoneNumberField.isValid()

    override val lce: LCE<EnrollmentRegistrationError, EnrollmentId>?
        get() = lceState.value
}
