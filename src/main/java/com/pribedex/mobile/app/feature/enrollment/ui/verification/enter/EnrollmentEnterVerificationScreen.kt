/*
 * Renders the enrollment step where the user types a six-digit verification code, and reacts to
 * the result of checking that code. EnrollmentEnterVerificationScreen collects the view model's UI
 * state and resend countdown, and records this step as the user's last one. It watches
 * verificationStatus: on content it moves on with the enrollment id, and on error it clears the
 * typed code. It passes view-model callbacks into EnrollmentEnterVerificationView, a stateless
 * layout that wires the Next button to the code length and loading state. EnterCodeContent draws
 * the code field, the status overlay, and either a countdown message or a resend link; the
 * previews render the view with fixed states.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter

import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.SensitiveComposable
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.ui.components.CodeTextField
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor
import kotlinx.coroutines.flow.update

/**
 * The default navigation model is scoped to the hosting activity, not to this destination, so it
 * is shared with any other screen that requests it the same way; the verification view model is
 * scoped to this destination.
 */
@Composable
fun EnrollmentEnterVerificationScreen(
    model: EnrollmentNavigationViewModel = hiltViewModel(LocalContext.current.findActivity()),
    viewModel: EnrollmentEnterVerificationViewModel = hiltViewModel(),
    onNext: (id: EnrollmentId) -> Unit
) {
    // Both flows are collected only while the lifecycle is at least STARTED, so countdown ticks
    // stop reaching the UI when the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val resendCountdown by viewModel.resendCountdownFlow.collectAsStateWithLifecycle()
    val helper = LocalAnalyticsHelper.current

    // Keyed on Unit, so the last step is written once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        model.updateUserLastStep(EnrollmentStep.VERIFICATION)
    }

    LaunchedEffect(state.verificationStatus) {
        when {
            state.verificationStatus is LCE.Content -> {
                state.verification.contentOrNull()?.let {
                    viewModel.validationState.update { null }
                    helper.trackScreenButtonClick(
                        "next",
                        EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
                        "enter_verification_screen",
                    )
                    onNext(EnrollmentId(it.enrollmentId))
                }
            }

            state.verificationStatus is LCE.Error -> {
                viewModel.setVerificationCode("")
            }
        }
    }

    // remember(helper) keeps one back action instance until the analytics helper changes, so the
    // effect is not re-created on each recomposition.
    OnBackPressedEffect(
        remember(helper) { EnrollmentBackAnalyticsAction(helper, 10) }
    )

    // While a check is in flight, this enabled handler consumes back presses and does nothing.
    // When the status is anything other than Loading, the handler is disabled and back presses
    // pass through.
    BackHandler(enabled = state.verificationStatus is LCE.Loading) { /* Block back navigation while loading */ }

    // Each callback is remembered per view model so its identity stays stable across
    // recompositions and the view's lambda parameters do not change on every state update.
    EnrollmentEnterVerificationView(
        state = state,
        resendCountdown = resendCountdown,
        onNextClick = remember(viewModel) { { viewModel.onValidateCode() } },
        onCodeChanged = remember(viewModel) { { code -> viewModel.setVerificationCode(code) } },
        onResendClick = remember(viewModel) { { viewModel.onResendCode() } }
    )
}

/**
 * Stateless and driven only by its parameters; the no-op defaults let tests and previews render it
 * without a view model.
 */
@VisibleForTesting
@Composable
fun EnrollmentEnterVerificationView(
    modifier: Modifier = Modifier,
    state: EnrollmentEnterVerificationViewModelState,
    resendCountdown: Int = 0,
    onNextClick: () -> Unit = {},
    onCodeChanged: (String) -> Unit = {},
    onResendClick: () -> Unit = {}
) = WithTestTagPrefix("enrollment") {

    // Next is enabled only at exactly six characters: "12345" leaves it disabled, and "123456"
    // enables it. It shows a spinner while the status is Loading.
    val buttonState = EnrollmentButtonState.NextButton.copy(
        buttonEnabled = state.verificationCode.length == 6,
        buttonLoading = state.verificationStatus is LCE.Loading,
        onButtonClick = onNextClick
    )

    // The content lambda receives padding values from CommonEnrollmentScreen; they are forwarded
    // as the values argument so the code content respects the scaffold's insets.
    CommonEnrollmentScreen(
        modifier = modifier.testTag("verification_enter"),
        headerState = CommonEnrollmentHeaderState(title = { }),
        buttonState = buttonState,
    ) {

        WithTestTagPrefix("verification") {
            EnterCodeContent(
                values = it,
                state = state,
                resendCountdown = resendCountdown,
                codeEnabled = true,
                onCodeChanged = onCodeChanged,
                onResendClick = onResendClick,
                onDone = onNextClick
            )
        }
    }
}

/**
 * The IME Done action calls onDone only when six characters have been entered. codeEnabled turns
 * the field's editing on and off.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun EnterCodeContent(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    state: EnrollmentEnterVerificationViewModelState,
    resendCountdown: Int = 0,
    codeEnabled: Boolean,
    onCodeChanged: (String) -> Unit = {},
    onResendClick: () -> Unit = {},
    onDone: () -> Unit
) {
    val helper = LocalAnalyticsHelper.current
    // A single remembered source is shared by the field and the collecting effect below. A new
    // instance on each recomposition would restart the effect and detach it from the field's focus
    // events.
    val interactionSource = remember { MutableInteractionSource() }

    // Report focus changes of the code field to analytics
    LaunchedEffect(interactionSource) {
        // Suspends for as long as this content is composed; only focus and unfocus events are
        // logged, and every other interaction is ignored.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    helper.trackTextFieldFocus("verification_code_text_field", true)
                }
                is FocusInteraction.Unfocus -> {
                    helper.trackTextFieldFocus("verification_code_text_field", false)
                }
            }
        }
    }

    Column(
        modifier = modifier
            .padding(values)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.xxl))

        Image(
            painter = painterResource(id = R.drawable.ic_next_page),
            contentDescription = null,
            modifier = modifier
                .testTagWithPrefix(tag = "image")
                .size(105.dp)
        )

        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))
        // The content slot is empty, so this call draws nothing for loaded method data; anything
        // visible comes from LceComponent's other states.
        SensitiveComposable {
            LceComponent(lce = state.verificationMethodData, content = { })
        }

        // The status and the field share this centered Box, so the status is drawn over the area
        // above the field rather than pushing it down.
        Box(contentAlignment = Alignment.Center) {
            // The status shows only when one exists and no code is typed. For example, after an
            // error the screen clears the code, so the status appears; as soon as the user types a
            // digit, it is hidden again. The error slot is empty.
            if (state.verificationStatus != null && state.verificationCode.isBlank()) {
                LceComponent(lce = state.verificationStatus, error = { })
            }

            // A fixed 100dp height with the field aligned to the bottom keeps the field in place
            // whether or not the status overlay is shown.
            Box(
                modifier = Modifier.height(100.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                val focusManager = LocalFocusManager.current
                SensitiveComposable {
                    CodeTextField(
                        value = state.verificationCode,
                        length = 6,
                        enabled = codeEnabled,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                if (state.verificationCode.length == 6) {
                                    // This uses the same six-character rule as the Next button, so
                                    // the keyboard's Done key cannot submit a partial code. Focus
                                    // is cleared whether or not the code is submitted.
                                    onDone()
                                }
                            }
                        ),
                        onValueChange = onCodeChanged,
                        modifier = Modifier
                            .testTagWithPrefix(tag = "enrollment_verification_code_text_field")
                            .semantics { testTagsAsResourceId = true },
                        interactionSource = interactionSource
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(50.dp))
        // Any positive countdown shows the "code sent" message, and zero or below shows the resend
        // link. For example, 30 is formatted as "30" with the plural unit, while 1 takes the
        // singular unit.
        if (resendCountdown > 0) {
            Text(
                modifier = Modifier.testTagWithPrefix(tag = "enrollment_verification_code_sent_text"),
                text = stringResource(
                    id = R.string.verification_code_sent,
                    "$resendCountdown",
                    if (resendCountdown > 1) {
                        stringResource(id = R.string.seconds)
                    } else {
                        stringResource(id = R.string.second)
                    }
                ),
                textAlign = TextAlign.Center,
                style = PrePassTheme.typography.bodyMedium.copy(lineHeight = 30.sp)
            )
        } else {
            // The prefix uses the body size and weight. The second span adds the accent color and
            // W700 weight, and only that span is clickable.
            val text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = PrePassTheme.typography.bodyMedium.fontSize,
                        fontWeight = PrePassTheme.typography.bodyMedium.fontWeight
                    )
                ) {
                    append(stringResource(id = R.string.didnt_receive_your_code, "15"))
                    append(" ")
                }

                withStyle(
                    SpanStyle(
                        color = PrePassTheme.colors.getAccentColor(),
                        fontSize = PrePassTheme.typography.bodyMedium.fontSize,
                        fontWeight = FontWeight.W700
                    )
                ) {
                    // The link carries the tag "resend_code" and no custom styles; tapping it
                    // calls onResendClick, and the preceding prefix text does not react to taps.
                    withLink(link = LinkAnnotation.Clickable("resend_code", null) { onResendClick() }) {
                        append(stringResource(id = R.string.resend_it))
                    }
                }
            }

            // The line height is set to 30sp, the same value the countdown branch uses through its
            // style copy.
            Text(
                modifier = Modifier.testTagWithPrefix(tag = "enrollment_verification_resend_code_text"),
                text = text,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )
        }
    }
}

/**
 * A full six-digit code makes this preview show the Next button enabled.
 */
@Preview
@Composable
fun EnrollmentEnterVerificationScreenContentPreview() = PrePassTheme {
    EnrollmentEnterVerificationView(
        state = EnrollmentEnterVerificationViewModelState.initial.copy(verificationCode = "123456"),
    )
}

/**
 * The initial state has no code, so Next renders disabled and the resend link is shown because the
 * countdown defaults to 0.
 */
@Preview
@Composable
fun EnrollmentEnterVerificationScreenDefaultPreview() = PrePassTheme {
    EnrollmentEnterVerificationView(
        state = EnrollmentEnterVerificationViewModelState.initial,
    )
}

@Preview
@Composable
fun EnrollmentEnterVerificationScreenInvalidCodeErrorPreview() = PrePassTheme {
    EnrollmentEnterVerificationView(
        state = EnrollmentEnterVerificationViewModelState.initial,
    )
}

/**
 * A countdown of 30 selects the "code sent" branch with the plural unit instead of the resend
 * link.
 */
@Preview
@Composable
fun EnrollmentEnterVerificationScreenResendCodePreview() = PrePassTheme {
    EnrollmentEnterVerificationView(
        state = EnrollmentEnterVerificationViewModelState.initial,
        resendCountdown = 30,
    )
}
