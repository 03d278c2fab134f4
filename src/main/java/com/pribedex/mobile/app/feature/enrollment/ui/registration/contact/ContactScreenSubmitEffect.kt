package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.runtime.State
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModelState
import kotlinx.coroutines.flow.update

internal class ContactScreenSubmitEffect(
    private val model: EnrollmentRegistrationViewModel,
    private val onContinue: (EnrollmentId) -> Unit,
    private val state: State<EnrollmentRegistrationViewModelState>,
) {

    fun run() {
        // Does nothing unless enrollment creation has succeeded. In that case enrollmentId must be
        // set, since both reads below throw on null.
        if (state.value.createEnrollment is LCE.Content) {
            // Sync view-model to the current Enrollment first.
            model.updateCurrentEnrollment(state.value.enrollmentId!!)
            // Remove pending submission values.
            model.submitAttempt.update { null }
            // Navigation comes last, after the view-model holds this enrollment and the submit
            // attempt is cleared.
            onContinue(EnrollmentId(state.value.enrollmentId!!))
        }
    }

}
