/*
 * Renders the IFTA part of the company details bottom sheet as four stacked inputs: a number
 * field, a state picker button, an expiration date field and a document selector. The sheet keeps
 * no copy of the form. Each input copies the IftaDetails it was given with one field changed and
 * hands the result to updateIfta, so the caller owns the data and recomposes with the new value.
 * Validation errors arrive as one list and are split by type, so each input shows only its own
 * errors. The keyboard's Next action moves focus from the number to the state button, and from the
 * date to the selector, through shared FocusRequesters.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentIftaFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.ui.fileselector.FileSelector
import com.pribedex.mobile.app.core.ui.text.DateVisualTransformation
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.analytics.trackPhotoSelectorClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.feature.enrollment.models.acceptedFileTypes
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentDialogTextBoxButton
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorText
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.utility.date.DateFormat

/**
 * Apart from its focus requesters this holds no state: iftaDetails and iftaErrorList are read on
 * every recomposition, so new values or errors from the caller show at once.
 */
@Composable
internal fun CompanyDetailsBottomSheetContent(
    iftaDetails: IftaDetails,
    iftaErrorList: List<EnrollmentIftaFormValidationError>,
    enabled: Boolean,
    showStatesDialog: () -> Unit,
    updateIfta: (IftaDetails) -> Unit
) {
    WithTestTagPrefix("company_details") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val context = LocalContext.current
        // Remembered so that the number field's Next action and the state button's modifier share
        // one instance. A fresh requester on each recomposition would no longer be attached to the
        // button.
        val stateFocusRequester = remember {
            FocusRequester()
        }
        // Attached to the file selector below and requested by the date field's Next action.
        val expFocusRequester = remember {
            FocusRequester()
        }
        // Blank, type and size errors all belong to the file selector. If several are present,
        // only the first one's message is shown: a blank error listed before a size error shows
        // the blank message.
        val fileValidationErrorList = iftaErrorList.filter {
            it is EnrollmentIftaFormValidationError.EnrollmentFileSelectorBlankError ||
                    it is EnrollmentIftaFormValidationError.EnrollmentFileSelectorTypeError ||
                    it is EnrollmentIftaFormValidationError.EnrollmentFileSelectorSizeError
        }
        // Only the flag is passed down; the field itself decides when the error becomes visible.
        val hasIftaNumberValidationError =
            iftaErrorList.any { it is EnrollmentIftaFormValidationError.EnrollmentIftaNumberValidationError }

        IftaNumberField(
            iftaDetails = iftaDetails,
            hasError = hasIftaNumberValidationError,
            updateIfta = updateIfta,
            onNext = { stateFocusRequester.requestFocus() }
        )

        WithTestTagPrefix(prefix = "ifta_state") {
            // The state is picked from a dialog, not typed, so a click only calls showStatesDialog
            // and the chosen value comes back through iftaDetails.state. Unlike the text fields,
            // its error shows as soon as it is in the list, without waiting for the user to leave
            // the field.
            EnrollmentDialogTextBoxButton(
                modifier = Modifier
                    .testTagWithPrefix(tag = "field")
                    .fillMaxWidth()
                    .focusRequester(stateFocusRequester),
                label = stringResource(id = R.string.fleet_enrollment_company_details_ifta_state_heading),
                isError = iftaErrorList.any { it is EnrollmentIftaFormValidationError.EnrollmentStateValidationError },
                errorMessage = stringResource(id = R.string.enrollmentEmptyFieldErrorMessage),
                userInput = iftaDetails.state,
                onClick = showStatesDialog
            )
        }

        val hasIftaExpirationValidationError =
            iftaErrorList.any { it is EnrollmentIftaFormValidationError.EnrollmentExpirationDateError }

        ExpirationDateField(
            iftaDetails = iftaDetails,
            hasError = hasIftaExpirationValidationError,
            updateIfta = updateIfta,
            onNext = { expFocusRequester.requestFocus() }
        )

        WithTestTagPrefix(prefix = "ifta_photo_selector") {
            // focusable() lets the requester actually move focus here when Next is pressed in the
            // date field. With no file errors, isError is false and the message falls back to an
            // empty string. A picked document replaces only the uri inside fileDetails and keeps
            // its other fields.
            FileSelector(
                modifier = Modifier
                    .testTagWithPrefix(tag = "")
                    .focusRequester(expFocusRequester)
                    .focusable(),
                uri = iftaDetails.fileDetails.uri,
                isError = fileValidationErrorList.isNotEmpty(),
                errorMessage = fileValidationErrorList.firstOrNull()?.message ?: "",
                acceptedFileTypes = acceptedFileTypes,
                fileWantedText = {
                    Text(text = stringResource(id = R.string.fleet_enrollment_company_details_ifta_photo_title))
                },
                onDocSelected = {
                    updateIfta(
                        iftaDetails.copy(fileDetails = iftaDetails.fileDetails.copy(uri = it))
                    )
                },
                onClick = { analyticsHelper.trackPhotoSelectorClick() },
            )
        }
    }
}

/**
 * The text is passed up exactly as typed, so any slashes seen on screen come from the visual
 * transformation and not from the text itself.
 */
@Composable
fun ExpirationDateField(
    iftaDetails: IftaDetails,
    hasError: Boolean,
    updateIfta: (IftaDetails) -> Unit,
    onNext: () -> Unit
) {
    WithTestTagPrefix(prefix = "ifta_exp_date") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val expirationInputTextFieldName = "ifta_exp_date_text_field"
        // The field shows this local value rather than iftaDetails.expirationDate, so the cursor
        // and selection survive recomposition; every edit is pushed up through updateIfta. It holds
        // the date without slashes (stored dates are MM/DD/YYYY).
        val storedDate = iftaDetails.expirationDate.filter { it != '/' }
        var tfv by remember {
            mutableStateOf(TextFieldValue(storedDate))
        }
        // The sheet stays composed while hidden, so a date set from outside (a licence opened for
        // editing, or the draft reset after adding) is copied in; the user's own edits already
        // match it, so the cursor is left alone while typing.
        LaunchedEffect(storedDate) {
            if (tfv.text != storedDate) {
                // Puts the cursor at the end, for example after all eight digits of 12312025, so a
                // date loaded from outside can be extended or erased from its end.
                tfv = TextFieldValue(storedDate, TextRange(storedDate.length))
            }
        }
        val focusRequester = remember {
            FocusRequester()
        }

        // Stays false until the field first loses focus, so an empty or invalid date is not
        // flagged while the user is still entering it for the first time.
        var hasBeenTouched by remember {
            mutableStateOf(false)
        }

        val interactionSource = remember { MutableInteractionSource() }

        // Keyed on the remembered source, so the collector starts once and runs for as long as the
        // field is composed. Focus gain and focus loss are both reported, and a loss also marks
        // the field as touched.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect {
                when (it) {
                    is FocusInteraction.Focus -> {
                        analyticsHelper.trackTextFieldFocus(
                            expirationInputTextFieldName,
                            true
                        )
                    }

                    is FocusInteraction.Unfocus -> {
                        analyticsHelper.trackTextFieldFocus(
                            expirationInputTextFieldName,
                            false
                        )
                        hasBeenTouched = true
                    }
                }
            }
        }

        // Uses the same MM_DD_YYYY format whose key the placeholder shows, so the hint and the
        // drawn text follow one pattern.
        val dateTransformation = DateVisualTransformation(DateFormat.MM_DD_YYYY)

        OutlinedTextField(
            value = tfv,
            onValueChange = {
                tfv = it
                updateIfta(iftaDetails.copy(expirationDate = it.text))
            },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            label = { Text(text = stringResource(id = R.string.fleet_enrollment_company_details_ifta_expiry_placeholder)) },
            placeholder = {
                Text(
                    text = stringResource(
                        id = R.string.enrollment_dot_details_field_placeholder,
                        DateFormat.MM_DD_YYYY.key
                    )
                )
            },
            supportingText = {
                if (hasBeenTouched && hasError) {
                    // A blank date gets the empty-field message. Any error on a non-blank date
                    // gets a separate validation message instead.
                    ErrorText(
                        if (iftaDetails.expirationDate.isBlank()) {
                            stringResource(id = R.string.enrollmentEmptyFieldErrorMessage)
                        } else {
                            stringResource(id = R.string.enrollment_dot_details_icf_number_validation_error)
                        }
                    )
                }
            },
            isError = hasBeenTouched && hasError,
            visualTransformation = dateTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    onNext()
                }
            ),
            interactionSource = interactionSource,
            colors = enrollmentCommonOutlinedTextFieldColors()
        )
    }
}

/**
 * Binds straight to iftaDetails.number with no local copy, so each keystroke goes out through
 * updateIfta and the field shows whatever the caller passes back. If the caller does not apply an
 * update, the typed character does not appear.
 */
@Composable
fun IftaNumberField(
    iftaDetails: IftaDetails,
    hasError: Boolean,
    updateIfta: (IftaDetails) -> Unit,
    onNext: () -> Unit
) {
    WithTestTagPrefix(prefix = "ifta_number") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val iftaNumberInputTextFieldName = "ifta_number_text_field"
        // Same touched rule as the date field: errors stay hidden until the field first loses
        // focus.
        var hasBeenTouched by remember {
            mutableStateOf(false)
        }
        val interactionSource = remember { MutableInteractionSource() }

        // Like the date field, focus gain and loss are reported under a fixed analytics name, and
        // a loss sets hasBeenTouched.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect {
                when (it) {
                    is FocusInteraction.Focus -> {
                        analyticsHelper.trackTextFieldFocus(
                            iftaNumberInputTextFieldName,
                            true
                        )
                    }

                    is FocusInteraction.Unfocus -> {
                        analyticsHelper.trackTextFieldFocus(
                            iftaNumberInputTextFieldName,
                            false
                        )
                        hasBeenTouched = true
                    }
                }
            }
        }

        // Words capitalisation only sets the soft keyboard's default casing; the text is passed up
        // exactly as typed.
        OutlinedTextField(
            value = iftaDetails.number,
            onValueChange = {
                updateIfta(
                    iftaDetails.copy(
                        number = it
                    )
                )
            },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .fillMaxWidth(),
            label = {
                Text(text = stringResource(id = R.string.fleet_enrollment_company_details_ifta_number_placeholder))
            },
            supportingText = {
                if (hasBeenTouched && hasError) {
                    // Every number error shows the empty-field message, whichever check produced
                    // it.
                    ErrorText(stringResource(id = R.string.enrollmentEmptyFieldErrorMessage))
                }
            },
            isError = hasBeenTouched && hasError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    onNext()
                }
            ),
            interactionSource = interactionSource,
            colors = enrollmentCommonOutlinedTextFieldColors()
        )
    }
}
