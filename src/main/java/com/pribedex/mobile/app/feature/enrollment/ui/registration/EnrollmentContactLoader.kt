/*
 * Loads an enrollment's contact as loading/content/error states and forwards them into the
 * caller's collector. The view model supplies the contact use case, and its result is turned into
 * a state flow before being emitted.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class EnrollmentContactLoader(
    private val viewModel: EnrollmentRegistrationViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<
                LCE<Serializable, EnrollmentContact>,
                >,
        enrollmentId: EnrollmentId?,
    ) {
        // A null id and an id whose value is null both take the fallback branch, which sends a
        // single error state.
        val enrollmentContactFlow =
            enrollmentId
                ?.value?.let(viewModel.getEnrollmentContactUseCase::invoke)
                ?.toLCEFlow()
                // Without an enrollment id there is nothing to load.
                ?: flowOf(
                    value = LCE.Error(""),
                )
        collector.emitAll(enrollmentContactFlow)
    }
}
