package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.ui.state.FormField

internal data class EnrollmentRegistrationContactViewModelState(
    val givenNameField: FormField<*>,
    val familyNameField: FormField<*>,
    val emailField: FormField<*>,
    val phoneNumberField: FormField<*>,
    val optIntoMarketing: Boolean,
) {
    companion object {
        /**
         * Starting form: every field is FormField(null, null) and marketing opt-in is off.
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
