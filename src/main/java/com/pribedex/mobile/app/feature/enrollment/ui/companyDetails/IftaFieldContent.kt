/*
 * Builds the IFTA dialog text box button, showing a summary of the saved IFTA details and flagging
 * an error when validation reported one for IFTA.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

internal class IftaFieldContent(
    private val errors: List<EnrollmentCompanyDetailsValidationError>,
    private val details: IftaDetails,
    private val onNext: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Details equal to EMPTY give an empty box; otherwise number and state are joined by two
        // spaces with the expiration on a second line, e.g. number A1, state TX, expiration E
        // becomes "A1  TX\nExpiration Date: E".
        val formattedDetails =
            if (details != IftaDetails.EMPTY) {
                "${details.number}  ${details.state}\nExpiration Date: ${details.expirationDate}"
            } else {
                ""
            }

        // Arguments are positional, so their order must match EnrollmentDialogTextBoxButton's
        // parameters; an empty errors list makes the error flag false.
        EnrollmentDialogTextBoxButton(
            Modifier
                .testTagWithPrefix(tag = "field")
                .fillMaxWidth(),
            stringResource(R.string.ifta),
            errors.any { it is EnrollmentCompanyDetailsValidationError.EnrollmentIftaValidationError },
            stringResource(R.string.ifta_field_error_message),
            formattedDetails,
            onNext,
        )
    }
}
