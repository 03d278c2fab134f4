/*
 * Renders the four credit-card entry fields (number, cardholder name, expiration date, CVV) and
 * the form that lays them out and wires them together. The card data is owned by the caller: each
 * field shows the value it is given, and every keystroke goes back up as a copy of
 * CreditCardInformation with one property replaced. Each field watches its own focus events,
 * reports focus and unfocus to analytics, and shows a validation error only after it has lost
 * focus at least once. CreditCardForm turns the caller's validation error list into one message
 * per field. It moves focus through the fields in the order number, name, expiration date, CVV,
 * then clears focus.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.ui.text.CCExpirationDateVisualTransformation
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentPaymentFormOutlinedTextFieldColors

/**
 * Field identifiers passed to trackTextFieldFocus. Each field sends its own identifier, with true
 * on focus and false on unfocus, so analytics events can be told apart per field.
 */
private const val EnrollmentCCNumberTextField = "credit_card_number_text_field"

private const val EnrollmentCCHolderTextField = "credit_card_name_text_field"

private const val EnrollmentCCCVVTextField = "credit_card_cvv_text_field"

private const val EnrollmentCCExpDateTextField = "credit_card_exp_date_text_field"

/**
 * Holds none of the card text itself: it shows value and forwards edits. The error appears only
 * when showError and the local touched flag are both true. For example, with a blank number and a
 * BlankNumberError present, the field shows the required hint until the user leaves it once. After
 * that it turns red.
 */
@Composable
internal fun CreditCardNumberTextField(
    modifier: Modifier = Modifier,
    value: String,
    showError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // Set on the first Unfocus and never cleared, so once a field has been left its errors show
    // immediately whenever showError is true. The flag lives only while this field stays in
    // composition.
    var isTouched by remember { mutableStateOf(false) }
    val analyticsHelper = LocalAnalyticsHelper.current
    // The same instance is handed to OutlinedTextField below, which lets the collector see the
    // field's focus events. It is remembered so the LaunchedEffect key stays stable across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // The key never changes, so the collector starts once and runs until the field leaves
    // composition. Interactions other than Focus and Unfocus match no branch and are ignored.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCNumberTextField,
                        true
                    )
                }
                is FocusInteraction.Unfocus -> {
                    // Unfocus is the only place the flag is set, so focusing a field without
                    // leaving it never reveals its error.
                    isTouched = true
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCNumberTextField,
                        false
                    )
                }
            }
        }
    }

    // isError and supportingText use the same condition, so the error outline and the error text
    // always appear together. Otherwise the field shows the "required" hint.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        label = { Text(text = stringResource(R.string.enrollment_credit_card_number)) },
        isError = showError && isTouched,
        supportingText = {
            if (showError && isTouched) {
                ErrorText(errorMessage)
            } else {
                CreditCardFieldLabel(
                    text = stringResource(R.string.enrollment_credit_card_number_required),
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text")
                )
            }
        },
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = {
            onNext()
        }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors()
    )
}

/**
 * Same touched/error and analytics pattern as the number field. It uses a text keyboard with word
 * capitalization and autocorrect enabled, because the content is a person's name rather than
 * digits.
 */
@Composable
internal fun CardHolderNameTextField(
    modifier: Modifier = Modifier,
    value: String,
    showError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit
) {
    var isTouched by remember { mutableStateOf(false) }
    val analyticsHelper = LocalAnalyticsHelper.current
    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCHolderTextField,
                        true
                    )
                }
                is FocusInteraction.Unfocus -> {
                    isTouched = true
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCHolderTextField,
                        false
                    )
                }
            }
        }
    }

    OutlinedTextField(
        modifier = modifier,
        value = value,
        label = { Text(text = stringResource(R.string.enrollment_credit_card_holder_name)) },
        isError = showError && isTouched,
        supportingText = {
            if (showError && isTouched) {
                ErrorText(errorMessage)
            } else {
                CreditCardFieldLabel(
                    text = stringResource(R.string.enrollment_credit_card_holder_name_required),
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text")
                )
            }
        },
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = {
            onNext()
        }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors()
    )
}

/**
 * Same touched/error and analytics pattern as the number field. The visual transformation changes
 * only what is drawn, so value and the string sent to onValueChange stay as the raw typed text,
 * without any display formatting.
 */
@Composable
internal fun ExpirationDateTextField(
    modifier: Modifier = Modifier,
    value: String,
    showError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit
) {
    var isTouched by remember { mutableStateOf(false) }
    val analyticsHelper = LocalAnalyticsHelper.current
    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCExpDateTextField,
                        true
                    )
                }
                is FocusInteraction.Unfocus -> {
                    isTouched = true
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCExpDateTextField,
                        false
                    )
                }
            }
        }
    }

    OutlinedTextField(
        modifier = modifier,
        value = value,
        label = { Text(text = stringResource(R.string.enrollment_credit_card_expiration_date)) },
        isError = showError && isTouched,
        supportingText = {
            if (showError && isTouched) {
                ErrorText(errorMessage)
            } else {
                CreditCardFieldLabel(
                    text = stringResource(R.string.enrollment_credit_card_expiration_date_required),
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text")
                )
            }
        },
        onValueChange = { onValueChange(it) },
        visualTransformation = CCExpirationDateVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors()
    )
}

/**
 * Last field in the chain. It uses the Done IME action instead of Next, but still calls the
 * parameter named onNext, which the form uses to clear focus.
 */
@Composable
internal fun CVVTextField(
    modifier: Modifier = Modifier,
    value: String,
    showError: Boolean,
    errorMessage: String,
    onNext: () -> Unit,
    onValueChange: (String) -> Unit
) {
    var isTouched by remember { mutableStateOf(false) }
    val analyticsHelper = LocalAnalyticsHelper.current
    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCCVVTextField,
                        true
                    )
                }
                is FocusInteraction.Unfocus -> {
                    isTouched = true
                    analyticsHelper.trackTextFieldFocus(
                        EnrollmentCCCVVTextField,
                        false
                    )
                }
            }
        }
    }

    OutlinedTextField(
        modifier = modifier,
        value = value,
        label = { Text(text = stringResource(R.string.enrollment_credit_card_cvv)) },
        isError = showError && isTouched,
        supportingText = {
            if (showError && isTouched) {
                ErrorText(errorMessage)
            } else {
                CreditCardFieldLabel(
                    text = stringResource(R.string.enrollment_credit_card_cvv_required),
                    modifier = Modifier.testTagWithPrefix(tag = "supporting_text")
                )
            }
        },
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            onNext()
        }),
        interactionSource = interactionSource,
        colors = enrollmentPaymentFormOutlinedTextFieldColors()
    )
}

/**
 * Supporting "required" hint shown under each field when no error is visible. It is bodySmall with
 * its color, size (13sp) and weight (Medium) overridden.
 */
@Composable
private fun CreditCardFieldLabel(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = PrePassTheme.typography.bodySmall
            .copy(
                color = PrePassTheme.colors.standard.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
    )
}

/**
 * Stateless form: the screen changes only when the caller passes a new creditCardInformation back
 * in. Each edit calls updateCreditCardInfo with a copy differing in one property. An empty error
 * list means every field shows its required hint.
 */
@Composable
fun CreditCardForm(
    modifier: Modifier = Modifier,
    creditCardInformation: CreditCardInformation,
    creditCardValidationErrorList: List<CreditCardValidationError>,
    updateCreditCardInfo: (CreditCardInformation) -> Unit
) {
    // Used only after the CVV field, where there is no next field to focus.
    val focusManager = LocalFocusManager.current
    // createRefs is destructured into four requesters, one per field in chain order. They are
    // remembered so each stays attached to the same field across recompositions.
    val (numberFocusRequester, nameFocusRequester, expirationDateFocusRequester, cvvFocusRequester) =
        remember { FocusRequester.createRefs() }

    // The first number error type present decides the message, even when that message is null.
    val numberErrorMessage = when {
        // Blank is checked first, then too short, too long and invalid, regardless of order in the
        // list. For example, [InvalidNumberError, NumberLengthShortError] yields the
        // NumberLengthShortError message.
        creditCardValidationErrorList.any { it is CreditCardValidationError.BlankNumberError } ->
            creditCardValidationErrorList
                .filterIsInstance<CreditCardValidationError.BlankNumberError>()
                .first()
                .message
        creditCardValidationErrorList.any { it is CreditCardValidationError.NumberLengthShortError } ->
            creditCardValidationErrorList
                .filterIsInstance<CreditCardValidationError.NumberLengthShortError>()
                .first()
                .message
        creditCardValidationErrorList.any { it is CreditCardValidationError.NumberLengthLongError } ->
            creditCardValidationErrorList
                .filterIsInstance<CreditCardValidationError.NumberLengthLongError>()
                .first()
                .message
        creditCardValidationErrorList.any { it is CreditCardValidationError.InvalidNumberError } ->
            creditCardValidationErrorList
                .filterIsInstance<CreditCardValidationError.InvalidNumberError>()
                .first()
                .message
        else -> null
    } ?: ""
    // Each remaining field uses the first error of its one type. If there is no such error, or its
    // message is null, the result is "", which the field treats as no error because showError is
    // isNotEmpty().
    val nameErrorMessage = creditCardValidationErrorList
        .filterIsInstance<CreditCardValidationError.BlankNameError>()
        .firstOrNull()
        ?.message ?: ""
    val expirationDateErrorMessage = creditCardValidationErrorList
        .filterIsInstance<CreditCardValidationError.ExpirationDateError>()
        .firstOrNull()
        ?.message ?: ""
    val cvvErrorMessage = creditCardValidationErrorList
        .filterIsInstance<CreditCardValidationError.BlankCVVError>()
        .firstOrNull()
        ?.message ?: ""

    // Number and name fill the full width. The expiration date and CVV share the row below.
    Column(
        modifier = modifier,
    ) {
        // Pressing Next here moves focus to the name field. That also triggers this field's
        // Unfocus, so its pending error becomes visible.
        CreditCardNumberTextField(
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .fillMaxWidth()
                .padding(vertical = Paddings().vertical.s)
                .focusRequester(numberFocusRequester),
            value = creditCardInformation.number,
            showError = numberErrorMessage.isNotEmpty(),
            errorMessage = numberErrorMessage,
            onNext = { nameFocusRequester.requestFocus() },
            onValueChange = { number ->
                updateCreditCardInfo(creditCardInformation.copy(number = number))
            }
        )

        WithTestTagPrefix("name") {
            CardHolderNameTextField(
                modifier = Modifier
                    .testTagWithPrefix(tag = "text_field")
                    .fillMaxWidth()
                    .padding(vertical = Paddings().vertical.s)
                    .focusRequester(nameFocusRequester),
                value = creditCardInformation.cardholder,
                showError = nameErrorMessage.isNotEmpty(),
                errorMessage = nameErrorMessage,
                onNext = { expirationDateFocusRequester.requestFocus() },
                onValueChange = { cardholder ->
                    updateCreditCardInfo(creditCardInformation.copy(cardholder = cardholder))
                }
            )
        }

        // Both children are weighted 1f, so they split the width equally. The end and start
        // padding on them forms the gap between the two fields.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Paddings().vertical.s),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            WithTestTagPrefix("exp_date") {
                ExpirationDateTextField(
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text_field")
                        .weight(1f)
                        .padding(end = Paddings().horizontal.s)
                        .focusRequester(expirationDateFocusRequester),
                    value = creditCardInformation.expirationDate,
                    showError = expirationDateErrorMessage.isNotEmpty(),
                    errorMessage = expirationDateErrorMessage,
                    onNext = { cvvFocusRequester.requestFocus() },
                    onValueChange = { expirationDate ->
                        updateCreditCardInfo(creditCardInformation.copy(expirationDate = expirationDate))
                    }
                )
            }

            WithTestTagPrefix("cvv") {
                CVVTextField(
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text_field")
                        .weight(1f)
                        .padding(start = Paddings().horizontal.s)
                        .focusRequester(cvvFocusRequester),
                    value = creditCardInformation.cvv,
                    showError = cvvErrorMessage.isNotEmpty(),
                    errorMessage = cvvErrorMessage,
                    onNext = { focusManager.clearFocus() },
                    onValueChange = { cvv ->
                        updateCreditCardInfo(creditCardInformation.copy(cvv = cvv))
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewCreditCardForm() {
    PrePassTheme {}
}

/**
 * showError is true, but isTouched starts false. So this preview renders the required hint, not
 * the error message, until the field has gained and lost focus.
 */
@Preview
@Composable
fun PreviewCreditCardNumberField() {
    PrePassTheme {
        CreditCardNumberTextField(
            modifier = Modifier,
            value = "234567",
            showError = true,
            errorMessage = "Doesn't start with valid CC number",
            onNext = {},
            onValueChange = {}
        )
    }
}
