/*
 * Shows the enrollment step where the user creates a password, connecting an
 * EnrollmentPasswordViewModel to a stateless view. EnrollmentPasswordScreen collects the view
 * model's input and submission state and records PASSWORD as the user's last step on the
 * activity-scoped navigation model. It calls onNext once the submission result is anything other
 * than loading or an error. Text edits flow from PasswordField through onValueChange into
 * model.onPasswordChanged, while the Next button clears focus, logs a click and calls
 * model.postPasswordData. Back presses, Next clicks and field focus are reported through the small
 * analytics helpers at the end.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.password

import com.pribedex.mobile.app.core.ui.state.FormField
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBackButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.domain.common.models.password.Password
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import kotlinx.coroutines.flow.update

@Composable
internal fun EnrollmentPasswordScreen(
    navigationModel: EnrollmentNavigationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    model: EnrollmentPasswordViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onBack: () -> Unit,
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // Lifecycle-aware collection stops below the STARTED state; only the password form field is
    // passed on to rememberEnrollmentPasswordState.
    val inputState by model.inputState.collectAsStateWithLifecycle()
    val passwordInputState = rememberEnrollmentPasswordState(inputState.password.passwordField)

    // Plain collectAsState keeps collecting for as long as the screen is composed, whatever the
    // lifecycle state.
    val viewModelState by model.state.collectAsState()

    // Report the current step
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on
        // recomposition.
        navigationModel.updateUserLastStep(EnrollmentStep.PASSWORD)
    }

    // Move on once the password was accepted
    LaunchedEffect(viewModelState) {
        val result = viewModelState.result
        // Any non-null result that is neither Loading nor Error counts as accepted, e.g.
        // LCE.Content(Unit). A null result means nothing has been submitted yet and never
        // navigates. The effect restarts for each new state value.
        if (result != null && result !is LCE.Loading && result !is LCE.Error) {
            onNext()
        }
    }

    // Callbacks are wrapped in remember(model) so their identity stays stable across
    // recompositions and changes only if the view model instance does.
    EnrollmentPasswordView(
        passwordInputState = passwordInputState,
        viewModelState = viewModelState,
        onValueChange = remember(model) {
            { password: Password ->
                // Keep the new password and clear the previous result
                model.onPasswordChanged(password)
            }
        },
        onSubmit = remember(model) { { model.postPasswordData() } },
    )

    // Intercepts system back while this screen is composed and hands it to onBack.
    BackHandler { onBack() }

    // Log back event
    OnBackPressedEffect { analyticsHelper.logBackPressed() }
}

/**
 * Stateless: everything shown comes from passwordInputState and viewModelState, and user actions
 * leave only through the two callbacks, so tests and previews can render it without view models.
 */
@VisibleForTesting
@Composable
internal fun EnrollmentPasswordView(
    modifier: Modifier = Modifier,
    passwordInputState: EnrollmentPasswordState,
    viewModelState: EnrollmentPasswordViewModelState,
    onValueChange: (Password) -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    val analyticsHelper = LocalAnalyticsHelper.current
    val title = stringResource(id = R.string.enrollment_password_title)

    WithTestTagPrefix("enrollment") {
        // The Next button is enabled from passwordInputState.isPasswordValid and shows loading
        // while the submission result is LCE.Loading. Its click drops focus from the field before
        // logging and submitting.
        CommonEnrollmentScreen(
            modifier = modifier.testTag("password"),
            headerState = CommonEnrollmentHeaderState(
                {},
                { Text(text = title) },
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = passwordInputState.isPasswordValid,
                buttonLoading = viewModelState.result is LCE.Loading,
                onButtonClick = {
                    focusManager.clearFocus()
                    analyticsHelper.logNextClicked()
                    onSubmit()
                },
            ),
        ) {
            PasswordField(
                modifier = modifier,
                enabled = viewModelState.result !is LCE.Loading,
                state = passwordInputState,
                viewModelState = viewModelState,
                onValueChange = onValueChange,
            )
        }
    }
}

@Composable
@Preview
internal fun EnrollmentPasswordViewDefaultPreview() {
    PrePassTheme {
        // Initial look: an empty password and no submission result.
        EnrollmentPasswordView(
            passwordInputState = rememberEnrollmentPasswordState(FormField(Password(""), null)),
            viewModelState = EnrollmentPasswordViewModelState(result = null),
        )
    }
}

@Composable
@Preview
internal fun EnrollmentPasswordViewValidPreview() {
    PrePassTheme {
        // A filled field whose form state carries LCE.Content(Unit) as its second value, still
        // with no submission result.
        EnrollmentPasswordView(
            passwordInputState = rememberEnrollmentPasswordState(FormField(Password("abC@1245"), LCE.Content(Unit))),
            viewModelState = EnrollmentPasswordViewModelState(result = null),
        )
    }
}

@Composable
private fun PasswordField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    state: EnrollmentPasswordState,
    viewModelState: EnrollmentPasswordViewModelState,
    onValueChange: (Password) -> Unit = {},
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val focusManager = LocalFocusManager.current

    // true while the password is masked
    val passwordHidden = remember { mutableStateOf(true) }

    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(interactionSource) {
        // Collects for as long as the field is composed. Each Focus interaction logs, so focusing
        // the field again logs again.
        interactionSource.interactions.collect { interaction ->
            // Log focus action
            if (interaction is FocusInteraction.Focus) {
                analyticsHelper.logInputFocused()
            }
        }
    }

    // isError combines the field's own error with a submission error. The text is drawn through
    // PasswordVisualTransformation while passwordHidden is true. The Done key clears focus and
    // sends the current value back through onValueChange; it does not call onSubmit.
    OutlinedTextField(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .testTagWithPrefix(tag = "text_field")
            .fillMaxWidth()
            .semantics { password() },
        value = state.passwordField.value2.value,
        onValueChange = { updatedValue ->
            onValueChange(Password(updatedValue))
        },
        enabled = enabled,
        label = { Text(text = stringResource(id = R.string.enrollment_password_label)) },
        placeholder = { Text(text = stringResource(id = R.string.enrollment_password_placeholder)) },
        trailingIcon = {
            val icon = if (passwordHidden.value) {
                // Open-eye icon while the text is masked, crossed-out eye while it is shown.
                Icons.Rounded.Visibility
            } else {
                Icons.Rounded.VisibilityOff
            }
            Icon(
                imageVector = icon,
                contentDescription = "",
                modifier = Modifier
                    .testTagWithPrefix(tag = "mask_toggle")
                    .clickable(onClick = PasswordVisibilityToggle(analyticsHelper, passwordHidden)),
                tint = PrePassTheme.colors.standard.onSurface,
            )
        },
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.Left,
            ) {
                val result = viewModelState.result
                // A submission error takes precedence over the field's own validation state, so a
                // server-side rejection replaces the local message.
                if (result is LCE.Error) {
                    LceComponent(result) {}
                } else {
                    // Without a submission error, the field's transitionState is rendered, with
                    // each state used as its own content key.
                    LceComponent(
                        state.passwordField.transitionState,
                        contentKey = { it },
                    ) {}
                }
            }
        },
        isError = state.passwordField.isError || viewModelState.result is LCE.Error,
        visualTransformation = if (passwordHidden.value) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onValueChange(state.passwordField.value2)
            },
        ),
        singleLine = true,
        interactionSource = interactionSource,
        colors = enrollmentCommonOutlinedTextFieldColors(),
    )
}

/**
 * Back presses on this screen are reported under the screen name create_your_password.
 */
private fun AnalyticsHelper.logBackPressed() =
    trackBackButtonClick(EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked, "create_your_password")

/**
 * Next clicks are reported with the button name next under the same screen name as back presses.
 */
private fun AnalyticsHelper.logNextClicked() =
    trackScreenButtonClick("next", EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked, "create_your_password")

/**
 * Reports focus on the field named password_text_field, passing true as the second argument.
 */
private fun AnalyticsHelper.logInputFocused() = trackTextFieldFocus("password_text_field", true)
