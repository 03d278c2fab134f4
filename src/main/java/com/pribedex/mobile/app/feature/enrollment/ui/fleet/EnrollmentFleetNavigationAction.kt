/*
 * Turns a navigation callback into a no-argument function. Each call reads the route id and the
 * current navigation state at that moment.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.runtime.State
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import java.util.UUID

internal class EnrollmentFleetNavigationAction(
    private val onNavigate: (EnrollmentId, EnrollmentNavigationViewModelState) -> Unit,
    private val route: EnrollmentFleetRoute,
    private val navigationState: State<EnrollmentNavigationViewModelState>,
) : () -> Unit {
    override operator fun invoke() {
        // UUID.fromString throws IllegalArgumentException if the route's enrollment id is not
        // valid UUID text.
        onNavigate(
            UUID.fromString(route.enrollmentId).let(::EnrollmentId),
            navigationState.value,
        )
    }
}
