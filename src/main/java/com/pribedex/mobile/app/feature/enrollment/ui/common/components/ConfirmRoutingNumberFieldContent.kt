/*
 * Draws the confirm routing number field. Its text is information.confirmRoutingNumber, its error
 * state comes from the validation error list, and the keyboard action hands focus to the next
 * field. Every edit goes back through onUpdate as a copy of the held BankAccountInformation with
 * only confirmRoutingNumber changed.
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
 * fieldRequester is this field's own requester, and focusRequester belongs to whichever field
 * comes next. Swapping them would make the action key refocus this same field.
 */
internal class ConfirmRoutingNumberFieldContent(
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
        // If confirmRoutingNumberErrorMessage finds no message, isError is false and the text
        // field gets an empty message. With a message, isError is true and the message is passed
        // through unchanged.
        val isError = confirmRoutingNumberErrorMessage(errors) != null
        val currentValue = information.confirmRoutingNumber
        val errorMessage = confirmRoutingNumberErrorMessage(errors) ?: ""
        // The update lambda copies the information captured when this object was built. Building a
        // new instance on each composition keeps the other bank fields current.
        ConfirmRoutingNumberTextField(
            modifier,
            currentValue,
            isError,
            errorMessage,
            // Moves focus on to the following field.
            { focusRequester.requestFocus() },
            { onUpdate(information.copy(confirmRoutingNumber = it)) },
        )
    }
}
