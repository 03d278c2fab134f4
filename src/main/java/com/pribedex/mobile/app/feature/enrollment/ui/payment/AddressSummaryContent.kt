/*
 * Renders the billing address summary on the payment screen with its edit control shown. It is
 * packaged as an object that can be passed wherever a composable lambda with no parameters is
 * expected.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.AddressSummaryView
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal class AddressSummaryContent(
    private val address: Address,
    private val onEdit: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The edit control is always shown here, and tapping it just calls the onEdit callback
        // given at construction.
        AddressSummaryView(
            modifier = Modifier.padding(horizontal = PrePassTheme.paddings.horizontal.m),
            title = stringResource(id = R.string.enrollment_payment_screen_billing_address),
            address = address,
            showEdit = true,
            onClick = onEdit
        )
    }
}
