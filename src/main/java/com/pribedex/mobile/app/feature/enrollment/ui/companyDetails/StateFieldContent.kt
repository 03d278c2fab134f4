/*
 * Renders the state field as a dialog text box button of fixed 165 dp width that shows the given
 * text unchanged and passes onNext as its action, flagging an error when a state validation error
 * is present.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

private class StateFieldContent(
    private val errors: List<EnrollmentCompanyDetailsValidationError>,
    private val text: String,
    private val onNext: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unlike the city and company name errors, this flag ignores any touched state, so the
        // generic message can show as soon as the list holds a state error.
        EnrollmentDialogTextBoxButton(
            Modifier
                .testTagWithPrefix(tag = "field")
                .width(165.dp),
            stringResource(R.string.state),
            errors.any { it is EnrollmentCompanyDetailsValidationError.EnrollmentStateValidationError },
            stringResource(R.string.field_error_message),
            text,
            onNext,
        )
    }
}
