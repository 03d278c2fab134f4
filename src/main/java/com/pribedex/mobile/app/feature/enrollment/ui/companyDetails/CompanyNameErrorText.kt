/*
 * Shows the generic field error message for the company name input, gated on the touched flag and
 * the caller's error flag.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorText

private class CompanyNameErrorText(
    private val showError: Boolean,
    private val touched: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both must be true, so an error reported before the first blur stays hidden.
        if (touched.value && showError) {
            ErrorText(stringResource(R.string.field_error_message))
        }
    }
}
