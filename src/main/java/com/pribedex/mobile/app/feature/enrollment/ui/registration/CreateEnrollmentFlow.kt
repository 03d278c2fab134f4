package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactInput
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun EnrollmentRegistrationViewModel.runCreateEnrollment() {
    val state = submitAttempt
    state.update { LCE.Loading }

    val currentState = this.state.value
    val offeringId = currentState.selectedOfferingId

    val contactInput = currentState.contact
    val givenName = contactInput.givenNameField.input?.value
    val familyName = contactInput.familyNameField.input?.value
    val email = contactInput.emailField.input
    val phoneNumber = contactInput.phoneNumberField.input

    // All five fields are required. If any one is null, the submit state is cleared and the method
    // returns before the use case is called.
    if (offeringId == null || givenName == null || familyName == null || email == null || phoneNumber == null) {
        state.update { null }
        return
    }

    // The request is repeated if the submit state changed while it was running
    state.update {
        // update may run this block again, so the use case and the save below can run more than
        // once.
        createOrUpdateEnrollmentUseCase(
            enrollmentId.first()?.value,
            EnrollmentUpdate(
                offeringId,
                EnrollmentContactInput(givenName, familyName, email, phoneNumber, contactInput.optIntoMarketing),
            ),
        )
            .also {
                if (it is Either.Right) {
                    // Only a successful result is saved, as UUID text under this key.
                    val savedEnrollmentReference = "enrollmentId"
                    savedStateHandle[savedEnrollmentReference] = it.value.value.toString()
                }
            }
            .toLCE()
    }
}
