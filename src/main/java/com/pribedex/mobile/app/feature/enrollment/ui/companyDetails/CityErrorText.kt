/*
 * Shows the generic field error message under the city input only once both flags hold.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorText

private class CityErrorText(
    private val showError: Boolean,
    private val touched: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With showError true but no blur yet, nothing renders; reading touched.value recomposes
        // this when it flips.
        if (touched.value && showError) {
            ErrorText(stringResource(R.string.field_error_message))
        }
    }
}
