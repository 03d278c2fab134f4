/*
 * Compose UI for the enrollment step where the user picks a verification method and asks for a
 * verification to be created. EnrollmentSendVerificationScreen connects a screen view model and an
 * activity-scoped navigation view model to a stateless view. It collects state, records the
 * current step, and passes the created verification id onward once the result arrives as content.
 * EnrollmentSendVerificationView maps that state onto the shared enrollment scaffold.
 * SendCodeContent and VerificationMethodOption draw one radio-style row per verification method.
 * Selection, next and back actions each also record an analytics event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.verification.send

import com.pribedex.mobile.app.feature.enrollment.ui.common.components.AcceptBottomButton
import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.util.getActivity
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBackButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackCustomButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackNextButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackVerificationMethodSelected
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.commonRadioButtonColors
import kotlinx.coroutines.flow.update

/**
 * Passing the activity as owner to hiltViewModel gives navigationModel the activity's scope. Every
 * composable that requests it the same way under that activity gets the same instance.
 */
@Composable
fun EnrollmentSendVerificationScreen(
    model: EnrollmentSendVerificationViewModel = hiltViewModel(),
    navigationModel: EnrollmentNavigationViewModel = hiltViewModel(LocalContext.current.getActivity()),
    onNext: (EnrollmentVerificationId) -> Unit,
    onBack: (EnrollmentId) -> Unit
) {
    // State is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val state by model.state.collectAsStateWithLifecycle()
    val analyticsHelper = LocalAnalyticsHelper.current

    // Keyed on Unit, so this runs once each time the screen enters composition and marks
    // VERIFICATION as the user's last enrollment step.
    LaunchedEffect(Unit) {
        navigationModel.updateUserLastStep(EnrollmentStep.VERIFICATION)
    }

    // Once a verification was created, clear it and hand its id to the next step.
    LaunchedEffect(state.verificationResult) {
        // The effect restarts whenever verificationResult changes. Only a Content value navigates;
        // Loading and any other state pass through.
        if (state.verificationResult is LCE.Content) {
            analyticsHelper.trackCustomButtonClick(EnrollmentAnalyticsEvents.EnrollmentVerificationCodeSelected, "next")
            // The generic type is erased at runtime, so the cast cannot be checked. It assumes a
            // Content result always carries an EnrollmentVerificationId.
            @Suppress("UNCHECKED_CAST")
            val verificationId =
                (state.verificationResult as LCE.Content<EnrollmentVerificationId>).value.value
            // The view model's creation state is reset to null before navigating away.
            model.createVerificationState.update { null }
            onNext(EnrollmentVerificationId(verificationId))
        }
    }

    // While a verification request is loading, the handler is disabled, so system back does
    // nothing. Otherwise it goes back with the current enrollment id. The !! requires
    // enrollmentIdState to hold a value at that moment and throws if it is null.
    BackHandler(enabled = state.verificationResult !is LCE.Loading) { onBack(model.enrollmentIdState.value!!) }
    // The back-press analytics event is kept apart from the navigation in BackHandler and is
    // labelled with this screen's name.
    OnBackPressedEffect {
        analyticsHelper.trackBackButtonClick(EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked, "send_verification_screen")
    }

    // Selection and Next are passed straight to the view model as method references. The view only
    // reads state and reports events.
    EnrollmentSendVerificationView(
        state = state,
        onSelectVerificationMethod = model::onVerificationMethodChanged,
        onNext = model::onCreateVerification
    )
}

/**
 * Stateless form of the screen that both previews and tests can drive with a hand-built state. All
 * test tags inside it start with the "enrollment" prefix.
 */
@Composable
@VisibleForTesting
internal fun EnrollmentSendVerificationView(
    modifier: Modifier = Modifier,
    state: EnrollmentSendVerificationViewModelState,
    onSelectVerificationMethod: (EnrollmentVerificationMethod) -> Unit,
    onNext: () -> Unit
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    WithTestTagPrefix("enrollment") {
        // Next stays disabled until a method is selected and shows loading while the request runs.
        // A click records the next-button event before calling onNext.
        CommonEnrollmentScreen(
            modifier = modifier.testTag("verification_send"),
            headerState = CommonEnrollmentHeaderState(
                title = { Text(text = stringResource(id = R.string.enrollment_verification_send_title)) }
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = state.selectedMethod != null,
                buttonLoading = state.verificationResult is LCE.Loading,
                onButtonClick = {
                    analyticsHelper.trackNextButtonClick()
                    onNext()
                }
            )
        ) { contentPadding ->
            WithTestTagPrefix("verification") {
                // The options are disabled during loading, so the selection cannot change while a
                // verification is being created.
                SendCodeContent(
                    values = contentPadding,
                    state = state,
                    enabled = state.verificationResult !is LCE.Loading,
                    onSelect = { method -> onSelectVerificationMethod(method) }
                )
            }
        }
    }
}

/**
 * Preview of the initial state: nothing is selected, so Next shows disabled.
 */
@Composable
@Preview
internal fun EnrollmentSendVerificationViewDefaultPreview() {
    PrePassTheme {
        EnrollmentSendVerificationView(
            state = EnrollmentSendVerificationViewModelState(),
            onSelectVerificationMethod = {},
            onNext = {}
        )
    }
}

/**
 * Preview with PHONE selected, which enables Next because selectedMethod is non-null.
 */
@Composable
@Preview
internal fun EnrollmentSendVerificationViewSelectedPreview() {
    PrePassTheme {
        EnrollmentSendVerificationView(
            state = EnrollmentSendVerificationViewModelState(
                selectedMethod = EnrollmentVerificationMethod.PHONE
            ),
            onSelectVerificationMethod = {},
            onNext = {}
        )
    }
}

/**
 * Body under the header: instruction and disclaimer texts followed by the method options. It
 * applies the scaffold's content padding and scrolls vertically when the content is taller than
 * the screen.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SendCodeContent(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    state: EnrollmentSendVerificationViewModelState,
    enabled: Boolean,
    onSelect: (EnrollmentVerificationMethod) -> Unit = {}
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // Padding comes before fillMaxSize and verticalScroll, so the scaffold's insets stay outside
    // the scrolling area.
    Column(
        modifier = modifier
            .padding(values)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(id = R.string.select_method_label),
            modifier = Modifier.testTagWithPrefix(tag = "instruction_text"),
            style = PrePassTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal)
        )
        Spacer(modifier = Modifier.size(PrePassTheme.paddings.vertical.xs))
        Text(
            text = stringResource(id = R.string.enrollment_verification_disclaimer_text),
            modifier = Modifier.testTagWithPrefix(tag = "disclaimer_text"),
            style = PrePassTheme.typography.bodySmall.copy(fontSize = 10.sp)
        )
        Spacer(modifier = Modifier.size(PrePassTheme.paddings.vertical.xl))
        // FlowRow moves options to a new line when they do not fit the width. selectableGroup
        // marks the row as one radio group for accessibility services.
        FlowRow(
            modifier = Modifier.selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(PrePassTheme.paddings.horizontal.m),
            verticalArrangement = Arrangement.spacedBy(PrePassTheme.paddings.vertical.xs)
        ) {
            // There is one option per enum entry, in declaration order. The index forms each
            // option's tag prefix; for example, the second entry gets "method_option_1".
            EnrollmentVerificationMethod.entries.forEachIndexed { index, method ->
                WithTestTagPrefix("method_option_%1\$s".format(index.toString())) {
                    VerificationMethodOption(
                        enabled = enabled,
                        selected = state.selectedMethod == method,
                        content = {
                            Text(
                                text = stringResource(
                                    id = when (method) {
                                        // Only PHONE gets the phone label. Every other entry,
                                        // including any added later, shows the SMS label.
                                        EnrollmentVerificationMethod.PHONE -> R.string.enrollment_verification_method_phone
                                        else -> R.string.enrollment_verification_method_sms
                                    }
                                ),
                                modifier = Modifier
                                    .testTagWithPrefix(tag = "text")
                                    .padding(start = 8.dp)
                                    .alignByBaseline(),
                                style = PrePassTheme.typography.bodySmall
                            )
                        },
                        onClick = {
                            analyticsHelper.trackVerificationMethodSelected(method)
                            onSelect(method)
                        }
                    )
                }
            }
        }
    }
}

/**
 * The whole row is the click target: selectable with a RadioButton role, so a tap anywhere on it,
 * or on its text, selects the method.
 */
@Composable
private fun VerificationMethodOption(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .testTagWithPrefix(tag = "")
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = { onClick() }
            )
    ) {
        val colors = commonRadioButtonColors()
        // onClick is null so the RadioButton only displays state and the Row's selectable handles
        // input. Setting selectedColor and unselectedColor to themselves changes nothing. Only the
        // two disabled colours are replaced, both with the outline colour, so selected and
        // unselected look the same colour while disabled.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = enabled,
            colors = colors.copy(
                selectedColor = colors.selectedColor,
                unselectedColor = colors.unselectedColor,
                disabledSelectedColor = PrePassTheme.colors.standard.outline,
                disabledUnselectedColor = PrePassTheme.colors.standard.outline
            )
        )
        // The label slot comes after the radio button inside the same Row.
        content()
    }
}

/** The send-verification screen's bottom action: [content] on a full-width button, or a spinner while [loading]. */
@Composable
internal fun EnrollmentSendVerificationBottomBar(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    loading: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) = AcceptBottomButton(modifier, enabled, loading, "send_button", onClick, content)
