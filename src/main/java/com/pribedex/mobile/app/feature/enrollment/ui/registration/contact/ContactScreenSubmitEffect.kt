package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModelState
import kotlinx.coroutines.flow.update

internal class ContactScreenSubmitEffect(
    private val model: EnrollmentRegistrationViewModel,
    private val onContinue: (EnrollmentId) -> Unit,
    private val state: EnrollmentRegistrationViewModelState,
) {

    fun run() {
        // Does nothing unless enrollment creation has succeeded. The created id comes with the
        // result, so it does not wait for the state's enrollmentId to catch up.
        val created = state.createEnrollment
        if (created is LCE.Content) {
            // Sync view-model to the current Enrollment first.
            model.updateCurrentEnrollment(created.value.value)
            // Remove pending submission values.
            model.submitAttempt.update { null }
            // Navigation comes last, after the view-model holds this enrollment and the submit
            // attempt is cleared.
            onContinue(created.value)
        }
    }

}
