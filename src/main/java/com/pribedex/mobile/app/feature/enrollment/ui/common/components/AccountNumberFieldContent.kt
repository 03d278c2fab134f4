/*
 * Shows the bank account number field and then its confirmation field, and links them for the
 * keyboard: the action key on the first field moves focus to the second, and on the second it
 * clears focus. Each field takes its text from the held BankAccountInformation and its error state
 * from the shared error list. Edits are reported through onUpdate.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings

/**
 * fieldRequester is attached to the account number field and focusRequester to the confirmation
 * field, both inside this class. manager is used only to clear focus after the confirmation field.
 */
internal class AccountNumberFieldContent(
        private val fieldRequester: FocusRequester,
        private val information: BankAccountInformation,
        private val errors: List<EnrollmentPaymentBankAccountValidationError>,
        private val focusRequester: FocusRequester,
        private val onUpdate: (BankAccountInformation) -> Unit,
        private val manager: FocusManager,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .testTagWithPrefix(tag = "text_field")
            .fillMaxWidth()
            .padding(vertical = Paddings().vertical.s)
            .focusRequester(fieldRequester)
        val currentValue = information.accountNumber
        // The flag and the message come from the same lookup. A non-null message sets isError to
        // true, while null gives false together with an empty message string.
        val isError = accountNumberErrorMessage(errors) != null
        val errorMessage = accountNumberErrorMessage(errors) ?: ""
        // Each edit is reported as a copy of the information this instance holds, with only
        // accountNumber replaced. The instance must therefore be rebuilt whenever the information
        // changes, or the other fields would go back to their old values.
        AccountNumberTextField(
            modifier,
            currentValue,
            isError,
            errorMessage,
            // Moves focus on to the confirmation field.
            { focusRequester.requestFocus() },
            { onUpdate(information.copy(accountNumber = it)) },
        )
        // The confirmation field sits in a "confirmation" test-tag prefix scope, so tests can tell
        // its "text_field" tag apart from the first field's tag.
        WithTestTagPrefix("confirmation") {
            val confirmModifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .fillMaxWidth()
                .padding(vertical = Paddings().vertical.s)
                .focusRequester(focusRequester)
            val confirmIsError = confirmAccountNumberErrorMessage(errors) != null
            val confirmValue = information.confirmAccountNumber
            val confirmErrorMessage = confirmAccountNumberErrorMessage(errors) ?: ""
            ConfirmAccountNumberTextField(
                confirmModifier,
                confirmValue,
                confirmIsError,
                confirmErrorMessage,
                // Last field of the form: drops focus.
                { manager.clearFocus() },
                { onUpdate(information.copy(confirmAccountNumber = it)) },
            )
        }
    }
}
