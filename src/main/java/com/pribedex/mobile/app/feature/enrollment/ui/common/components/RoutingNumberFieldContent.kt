/*
 * Draws the routing number field from information.routingNumber. It flags errors found for it in
 * the shared validation list, moves focus to the next field on the keyboard action, and reports
 * typing through onUpdate with only routingNumber replaced on a copy of the held information.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings

/**
 * The two requesters have different targets: fieldRequester is attached here, and focusRequester
 * must already be attached to the following field when the action key is pressed.
 */
internal class RoutingNumberFieldContent(
        private val fieldRequester: FocusRequester,
        private val information: BankAccountInformation,
        private val errors: List<EnrollmentPaymentBankAccountValidationError>,
        private val focusRequester: FocusRequester,
        private val onUpdate: (BankAccountInformation) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .testTagWithPrefix(tag = "text_field")
            .fillMaxWidth()
            .padding(vertical = Paddings().vertical.s)
            .focusRequester(fieldRequester)
        // routingNumberErrorMessage is called twice. The first call decides isError from whether a
        // message exists, and the second supplies the message, or an empty string when there is
        // none.
        val isError = routingNumberErrorMessage(errors) != null
        val currentValue = information.routingNumber
        val errorMessage = routingNumberErrorMessage(errors) ?: ""
        // Because onUpdate gets a copy of the information held at construction, this object has to
        // be recreated after every update for later edits to build on current values.
        RoutingNumberTextField(
            modifier,
            currentValue,
            isError,
            errorMessage,
            // Moves focus on to the following field.
            { focusRequester.requestFocus() },
            { onUpdate(information.copy(routingNumber = it)) },
        )
    }
}
