/*
 * Draws the IFTA entry row inside the fleet details layout when the fleet travels interstate,
 * handing the field itself to IftaFieldContent with the same errors, details and click handler.
 * The row fills the width, places its content at the start and centers it vertically, and wraps
 * the field in an "ifta" test tag prefix scope.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

private class FleetIftaSection(
    private val errors: List<EnrollmentCompanyDetailsValidationError>,
    private val details: IftaDetails,
    private val onNext: () -> Unit,
) : @Composable (BoxScope, EnrollmentFleetInformation?) -> Unit {
    /**
     * A null fleetInformation makes the safe call yield null, which never equals INTERSTATE, so
     * nothing is drawn until fleet data exists.
     */
    @Composable
    override fun invoke(
        boxScope: BoxScope,
        fleetInformation: EnrollmentFleetInformation?,
    ) {
        // The IFTA field is only shown for interstate fleets.
        if (fleetInformation?.travelType == EnrollmentFleetTravelTypes.INTERSTATE) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WithTestTagPrefix("ifta") {
                    // The content object is built and invoked at once, so a new instance is
                    // created each time this composable runs.
                    IftaFieldContent(
                        errors = errors,
                        details = details,
                        onNext = onNext,
                    )()
                }
            }
        }
    }
}
