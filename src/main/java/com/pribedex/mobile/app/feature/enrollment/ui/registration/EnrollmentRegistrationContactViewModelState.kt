/*
 * Holds the registration contact form's state as one immutable value: form fields for given name,
 * family name, email and phone number, plus the marketing opt-in flag. EMPTY supplies the starting
 * value, with every field built from nulls and opt-in off.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactEmailValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.state.FormField

/**
 * Each FormField is typed by a non-empty list of that field's own validation error type, a
 * nullable domain value and Unit, so errors for one field cannot be stored in another.
 */
data class EnrollmentRegistrationContactViewModelState(
    val givenNameField: FormField<NonEmptyList<EnrollmentContactGivenNameValidationError>, GivenName?, Unit>,
    val familyNameField: FormField<NonEmptyList<EnrollmentContactFamilyNameValidationError>, FamilyName?, Unit>,
    val emailField: FormField<NonEmptyList<EnrollmentContactEmailValidationError>, Email?, Unit>,
    val phoneNumberField: FormField<NonEmptyList<EnrollmentContactPhoneNumberValidationError>, PhoneNumberInput?, Unit>,
    val optIntoMarketing: Boolean,
) {
    companion object {
        /**
         * Starting state: each field is built with two null arguments, and marketing opt-in is
         * false until the user turns it on.
         */
        val EMPTY = EnrollmentRegistrationContactViewModelState(
            givenNameField = FormField(null, null),
            familyNameField = FormField(null, null),
            emailField = FormField(null, null),
            phoneNumberField = FormField(null, null),
            optIntoMarketing = false,
        )
    }
}
