/*
 * Renders a four-field bank account form (routing number, its confirmation, account number, its
 * confirmation) that holds none of the entered values itself. BankAccountForm takes the current
 * BankAccountInformation and a list of validation errors from its caller. Each keystroke builds a
 * copy of that information with one field replaced and passes it to updateBankAccountInfo, so the
 * caller must send the new value back before the field shows it. For each field, a lookup function
 * picks that field's message out of the error list, and the field shows it only after it has once
 * had focus; IME actions move focus down the fields in order, and each field logs focus and
 * unfocus events.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import com.pribedex.mobile.app.feature.enrollment.analytics.trackEnrollmentPayment
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.LogEvent
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentAccountNumberLengthShortError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentBlankAccountNumberError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentBlankConfirmAccountNumberError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentBlankConfirmRoutingNumberError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentBlankRoutingNumberError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentConfirmAccountNumberLengthShortError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentConfirmAccountNumberNeedsToMatchError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentConfirmRoutingNumberLengthShortError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentConfirmRoutingNumberNeedsToMatchError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError.EnrollmentRoutingNumberLengthShortError
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentPaymentFormOutlinedTextFieldColors

/**
 * The entered text lives only in bankAccountInformation, so if the caller ignores
 * updateBankAccountInfo, typing leaves every field unchanged. Errors are matched to fields by
 * their type, so the order of bankAccountValidationErrorList only matters when one field has
 * several errors.
 */
@Composable
fun BankAccountForm(
    modifier: Modifier = Modifier,
    bankAccountInformation: BankAccountInformation,
    bankAccountValidationErrorList: List<EnrollmentPaymentBankAccountValidationError>,
    updateBankAccountInfo: (BankAccountInformation) -> Unit,
) {
    // Used only by the last field, to drop focus once entry is done. Dropping focus also sends
    // that field an Unfocus interaction, which logs UNFOCUSED_FIELD.
    val focusManager = LocalFocusManager.current
    // createRefs hands out requesters in the order they are destructured, and remember keeps these
    // same four across recompositions. Without remember, each recomposition would make new
    // requesters, and onNext lambdas captured earlier could point at requesters no longer attached
    // to any field.
    val (
        routingNumberFocusRequester,
        confirmRoutingNumberFocusRequester,
        accountNumberFocusRequester,
        confirmAccountNumberFocusRequester,
    ) = remember { FocusRequester.createRefs() }

    // The fields are stacked top to bottom in the same order the focus chain follows: routing,
    // confirm routing, account, confirm account.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Routing number group
        WithTestTagPrefix("routing") {
            WithTestTagPrefix("number") {
                // Each error lookup runs twice, once for isError and once for the text. With an
                // empty error list, isError is false and errorMessage becomes "" through orEmpty.
                // onNext moves focus to the confirmation field.
                RoutingNumberTextField(
                    modifier = Modifier.focusRequester(routingNumberFocusRequester),
                    value = bankAccountInformation.routingNumber,
                    isError = routingNumberErrorMessage(bankAccountValidationErrorList) != null,
                    errorMessage = routingNumberErrorMessage(bankAccountValidationErrorList).orEmpty(),
                    onNext = { confirmRoutingNumberFocusRequester.requestFocus() },
                    onValueChange = { updateBankAccountInfo(bankAccountInformation.copy(routingNumber = it)) },
                )
            }
            WithTestTagPrefix("confirmation") {
                // Unlike the first field, this one can also show a mismatch error, because
                // confirmRoutingNumberErrorMessage also accepts
                // EnrollmentConfirmRoutingNumberNeedsToMatchError.
                ConfirmRoutingNumberTextField(
                    modifier = Modifier.focusRequester(confirmRoutingNumberFocusRequester),
                    value = bankAccountInformation.confirmRoutingNumber,
                    isError = confirmRoutingNumberErrorMessage(bankAccountValidationErrorList) != null,
                    errorMessage = confirmRoutingNumberErrorMessage(bankAccountValidationErrorList).orEmpty(),
                    onNext = { accountNumberFocusRequester.requestFocus() },
                    onValueChange = { updateBankAccountInfo(bankAccountInformation.copy(confirmRoutingNumber = it)) },
                )
            }
        }

        // Account number group
        WithTestTagPrefix("account") {
            WithTestTagPrefix("number") {
                // onValueChange replaces only accountNumber and keeps the other three fields from
                // the current bankAccountInformation.
                AccountNumberTextField(
                    modifier = Modifier.focusRequester(accountNumberFocusRequester),
                    value = bankAccountInformation.accountNumber,
                    isError = accountNumberErrorMessage(bankAccountValidationErrorList) != null,
                    errorMessage = accountNumberErrorMessage(bankAccountValidationErrorList).orEmpty(),
                    onNext = { confirmAccountNumberFocusRequester.requestFocus() },
                    onValueChange = { updateBankAccountInfo(bankAccountInformation.copy(accountNumber = it)) },
                )
                // This is the end of the focus chain. It clears focus instead of requesting
                // another field, and its keyboard action is Done rather than Next.
                ConfirmAccountNumberTextField(
                    modifier = Modifier.focusRequester(confirmAccountNumberFocusRequester),
                    value = bankAccountInformation.confirmAccountNumber,
                    isError = confirmAccountNumberErrorMessage(bankAccountValidationErrorList) != null,
                    errorMessage = confirmAccountNumberErrorMessage(bankAccountValidationErrorList).orEmpty(),
                    onNext = { focusManager.clearFocus() },
                    onValueChange = { updateBankAccountInfo(bankAccountInformation.copy(confirmAccountNumber = it)) },
                )
            }
        }
    }
}

/**
 * Takes the small label style and overrides its color with onSurfaceVariant, its size with 13sp
 * and its weight with normal. It is used for the hint shown under a field while no error is
 * displayed.
 */
@Composable
private fun BankAccountFieldLabel(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style =
            PrePassTheme.typography.labelSmall.copy(
                color = PrePassTheme.colors.standard.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
            ),
    )
}

/**
 * Shows the routing number field. A validation error is hidden until the field has had focus at
 * least once, so a form that opens with blank-field errors still looks neutral at first.
 */
@Composable
internal fun RoutingNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    isError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    val analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current
    // Becomes true on the first Focus interaction and is never set back to false. Because it is
    // remembered, it only resets if this composable leaves the composition and later returns.
    var isPreviouslyFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the remembered source, so the effect starts once for as long as the field stays
    // composed. collect suspends for that whole time, and the effect is cancelled when the field
    // leaves.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Unfocus) {
                // An Unfocus is logged only after a real focus. In practice the flag is already
                // true by then, because a Focus always comes before its Unfocus.
                if (isPreviouslyFocused) {
                    // Unfocused Event Logging
                    analyticsHelper.trackEnrollmentPayment(LogEvent.UNFOCUSED_FIELD)
                }
            } else if (interaction is FocusInteraction.Focus) {
                // Writing this state causes a recomposition, so supportingText and isError can
                // switch to the error display as soon as the field gains focus. EDITED_FIELD is
                // logged when focus is gained, not when the text changes.
                isPreviouslyFocused = true
                // Edited Event Logging
                analyticsHelper.trackEnrollmentPayment(LogEvent.EDITED_FIELD)
            }
        }
    }

    // Text is passed through unchanged. KeyboardType.Number only picks the keyboard, so pasted
    // letters or extra characters still reach the caller, and it is the caller's validation that
    // has to report them.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        label = { Text(stringResource(R.string.routing_number_label)) },
        supportingText = {
            if (isError && isPreviouslyFocused) {
                // Example: if isError is true but the field has never been focused, the else
                // branch runs instead, showing the hint and no error outline.
                ErrorText(errorMessage)
            } else {
                // The hint is tagged "supporting_text" so the hint state can be found by tag; the
                // error branch adds no such tag here.
                BankAccountFieldLabel(
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text"),
                    text = stringResource(R.string.routing_number_empty_state),
                )
            }
        },
        isError = isError && isPreviouslyFocused,
        keyboardOptions =
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors(),
    )
}

/**
 * Works the same way as RoutingNumberTextField; it differs only in its label and hint strings. The
 * caller passes a message that may come from a blank, too-short or mismatch error.
 */
@Composable
internal fun ConfirmRoutingNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    isError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    val analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current
    var isPreviouslyFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Unfocus) {
                if (isPreviouslyFocused) {
                    // Unfocused Event Logging
                    analyticsHelper.trackEnrollmentPayment(LogEvent.UNFOCUSED_FIELD)
                }
            } else if (interaction is FocusInteraction.Focus) {
                isPreviouslyFocused = true
                // Edited Event Logging
                analyticsHelper.trackEnrollmentPayment(LogEvent.EDITED_FIELD)
            }
        }
    }

    // The isError shown here is again combined with isPreviouslyFocused, so a mismatch stays
    // hidden until this field itself has been focused, even if the first routing field was filled
    // in.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        label = { Text(stringResource(R.string.confirm_routing_number_label)) },
        supportingText = {
            if (isError && isPreviouslyFocused) {
                ErrorText(errorMessage)
            } else {
                BankAccountFieldLabel(
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text"),
                    text = stringResource(R.string.confirm_routing_number_empty_state),
                )
            }
        },
        isError = isError && isPreviouslyFocused,
        keyboardOptions =
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors(),
    )
}

/**
 * Works like the routing fields, with the same focus-gated errors and analytics, but it asks for a
 * text keyboard instead of a number keyboard.
 */
@Composable
internal fun AccountNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    isError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    val analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current
    var isPreviouslyFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Unfocus) {
                if (isPreviouslyFocused) {
                    // Unfocused Event Logging
                    analyticsHelper.trackEnrollmentPayment(LogEvent.UNFOCUSED_FIELD)
                }
            } else if (interaction is FocusInteraction.Focus) {
                isPreviouslyFocused = true
                // Edited Event Logging
                analyticsHelper.trackEnrollmentPayment(LogEvent.EDITED_FIELD)
            }
        }
    }

    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        label = { Text(stringResource(R.string.account_number_label)) },
        supportingText = {
            if (isError && isPreviouslyFocused) {
                ErrorText(errorMessage)
            } else {
                BankAccountFieldLabel(
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text"),
                    text = stringResource(R.string.account_number_empty_state),
                )
            }
        },
        isError = isError && isPreviouslyFocused,
        keyboardOptions =
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors(),
    )
}

/**
 * The last field. It differs from AccountNumberTextField in its strings and in using
 * ImeAction.Done.
 */
@Composable
internal fun ConfirmAccountNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    isError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    val analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current
    var isPreviouslyFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Unfocus) {
                if (isPreviouslyFocused) {
                    // Unfocused Event Logging
                    analyticsHelper.trackEnrollmentPayment(LogEvent.UNFOCUSED_FIELD)
                }
            } else if (interaction is FocusInteraction.Focus) {
                isPreviouslyFocused = true
                // Edited Event Logging
                analyticsHelper.trackEnrollmentPayment(LogEvent.EDITED_FIELD)
            }
        }
    }

    // The IME shows Done, so only onDone is wired. The parameter named onNext is called from that
    // Done action, and in BankAccountForm it clears focus.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        label = { Text(stringResource(R.string.confirm_account_number_label)) },
        supportingText = {
            if (isError && isPreviouslyFocused) {
                ErrorText(errorMessage)
            } else {
                BankAccountFieldLabel(
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text"),
                    text = stringResource(R.string.confirm_account_number_empty_state),
                )
            }
        },
        isError = isError && isPreviouslyFocused,
        keyboardOptions =
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
        keyboardActions = KeyboardActions(onDone = { onNext() }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors(),
    )
}

/**
 * A preview with all four fields empty and no errors. The update callback does nothing, so typing
 * in the preview leaves the fields empty.
 */
@Composable
@Preview
fun PreviewBankAccountForm() {
    PrePassTheme {
        BankAccountForm(
            bankAccountInformation =
                BankAccountInformation(
                    routingNumber = "",
                    confirmRoutingNumber = "",
                    accountNumber = "",
                    confirmAccountNumber = "",
                ),
            bankAccountValidationErrorList = emptyList(),
            updateBankAccountInfo = {},
        )
    }
}

/**
 * Previews one field alone; with isError false it always shows the hint text.
 */
@Composable
@Preview
fun PreviewRoutingNumberField() {
    PrePassTheme {
        RoutingNumberTextField(
            modifier = Modifier,
            value = "",
            isError = false,
            errorMessage = "",
            onNext = {},
            onValueChange = {},
        )
    }
}

/**
 * Looks through the list in order and returns the message of the first blank or too-short routing
 * error, or null if there is none. For example, with [EnrollmentBlankAccountNumberError,
 * EnrollmentRoutingNumberLengthShortError], the first item maps to null and the second item's
 * message is returned.
 */
internal fun routingNumberErrorMessage(bankAccountValidationErrorList: List<EnrollmentPaymentBankAccountValidationError>): String? {
    bankAccountValidationErrorList.forEach {
        val message =
            when (it) {
                is EnrollmentBlankRoutingNumberError -> it.message
                is EnrollmentRoutingNumberLengthShortError -> it.message
                else -> null // Ignore
            }
        // forEach is inline, so this return leaves routingNumberErrorMessage itself and stops the
        // scan at the first match.
        if (message != null) return message
    }
    // Reached for an empty list, or when no item is a routing error. BankAccountForm then treats
    // the field as having no error.
    return null
}

/**
 * Like routingNumberErrorMessage, but it accepts three error types, including the mismatch error,
 * and reports whichever of them comes first in the list.
 */
internal fun confirmRoutingNumberErrorMessage(bankAccountValidationErrorList: List<EnrollmentPaymentBankAccountValidationError>): String? {
    bankAccountValidationErrorList.forEach {
        val message =
            when (it) {
                is EnrollmentBlankConfirmRoutingNumberError -> it.message
                is EnrollmentConfirmRoutingNumberLengthShortError -> it.message
                is EnrollmentConfirmRoutingNumberNeedsToMatchError -> it.message
                else -> null // Ignore
            }
        if (message != null) return message
    }
    return null
}

/**
 * Picks the first blank or too-short account number error, in list order, or null.
 */
internal fun accountNumberErrorMessage(bankAccountValidationErrorList: List<EnrollmentPaymentBankAccountValidationError>): String? {
    bankAccountValidationErrorList.forEach {
        val message =
            when (it) {
                is EnrollmentBlankAccountNumberError -> it.message
                is EnrollmentAccountNumberLengthShortError -> it.message
                else -> null // Ignore
            }
        if (message != null) return message
    }
    return null
}

/**
 * Picks the first blank, too-short or mismatch error for the confirmation account number, in list
 * order. If a short error is listed before a mismatch error, only the short message is shown.
 */
internal fun confirmAccountNumberErrorMessage(bankAccountValidationErrorList: List<EnrollmentPaymentBankAccountValidationError>): String? {
    bankAccountValidationErrorList.forEach {
        val message =
            when (it) {
                is EnrollmentBlankConfirmAccountNumberError -> it.message
                is EnrollmentConfirmAccountNumberLengthShortError -> it.message
                is EnrollmentConfirmAccountNumberNeedsToMatchError -> it.message
                else -> null // Ignore
            }
        if (message != null) return message
    }
    return null
}
