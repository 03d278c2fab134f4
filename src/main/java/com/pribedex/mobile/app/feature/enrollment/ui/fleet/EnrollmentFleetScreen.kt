/*
 * Renders the fleet-information step of enrollment and wires it to a view model scoped to the
 * activity. EnrollmentFleetScreen collects the DOT validation, screen and fleet-information flows,
 * records FLEET as the user's last step, and passes those values plus remembered view-model
 * callbacks to the stateless EnrollmentFleetView. That view decides whether Next is enabled, then
 * lays out a scrollable body: a DOT ownership checkbox, the DOT and fleet-size fields, and a radio
 * group of travel types. Data flows one way: the fields display the fleet information passed in,
 * and each edit goes up through a callback, so what is shown changes only when new state comes
 * back down. Focus changes, ownership toggles and travel-type picks are logged through the
 * analytics helper taken from the composition local.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.feature.enrollment.ui.common.components.AcceptBottomButton
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBackButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsProperties
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.util.getActivity
import com.pribedex.mobile.app.core.config.composition.LocalRuntimeConfigs
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.commonRadioButtonColors
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentCommonOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentErrorOutlinedTextFieldColors
import com.pribedex.mobile.app.libs.designsystem.theme.enrollmentSuccessOutlinedTextFieldColors
import org.jetbrains.annotations.VisibleForTesting

/**
 * Both view models default to hiltViewModel with the activity as the store owner, so they are
 * scoped to the activity rather than to this navigation entry. Other screens hosted by the same
 * activity get the same instances. Tests and previews can bypass this by calling
 * EnrollmentFleetView directly.
 */
@Composable
fun EnrollmentFleetScreen(
    model: EnrollmentFleetViewModel = hiltViewModel(LocalContext.current.getActivity()),
    commonEnrollmentNavigationViewModel: EnrollmentNavigationViewModel =
        hiltViewModel(LocalContext.current.getActivity()),
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // The three flows are collected only while the lifecycle is at least STARTED. Each new
    // emission recomposes this function with the latest value.
    val dotValidationResult by model.dotValidationState.collectAsStateWithLifecycle()
    val viewModelState by model.state.collectAsStateWithLifecycle()
    val fleetInformation by model.fleetInformationState.collectAsStateWithLifecycle()
    val analyticsHelper = LocalAnalyticsHelper.current
    // Wraps the raw validation result in the holder whose transitionState.currentState and
    // validation.data the view and text fields read.
    val dotValidationState = rememberEnrollmentFleetDotValidationState(dotValidationResult)

    //region State management

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        commonEnrollmentNavigationViewModel.updateUserLastStep(EnrollmentStep.FLEET)
    }

    // Keyed on viewModelState, so each new state value cancels any running effect and starts a
    // fresh one. onNext is handed to the effect, which lets forward navigation be driven by a
    // state change rather than a direct button click.
    LaunchedEffect(viewModelState) {
        enrollmentFleetScreenEffect(model, onNext, viewModelState)
    }

    //endregion

    BackHandler(onBack = onBack, enabled = false)
    // The block logs a back-button analytics event tagged with this screen's name
    // "tell_us_about_your_fleet".
    OnBackPressedEffect {
        analyticsHelper.trackBackButtonClick(EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked, "tell_us_about_your_fleet")
    }

    // Each callback is created inside remember(model), so recompositions reuse the same instance
    // and EnrollmentFleetView sees stable lambda parameters. A new set is built only if the model
    // instance changes. The integer argument is passed through as written to FleetViewModelLambda
    // or FleetViewModelAction.
    EnrollmentFleetView(
        dotValidationState = dotValidationState,
        viewModelState = viewModelState,
        fleetInformationState = fleetInformation,
        onNavigateBack = remember(model) { FleetViewModelAction(model, 0) },
        onFleetSizeChanged = remember(model) { FleetViewModelLambda(model, 1) },
        onFleetTypeChanged = remember(model) { FleetViewModelLambda(model, 0) },
        onFleetDetailChanged = remember(model) { FleetViewModelLambda(model, 2) },
        onFleetCountChanged = remember(model) { FleetViewModelLambda(model, 3) },
        onFleetNameChanged = remember(model) { FleetViewModelLambda(model, 4) },
        onNext = remember(model) { FleetViewModelAction(model, 1) }
    )
}

/**
 * Stateless body of the fleet step. It receives every value and callback from outside, and each
 * callback defaults to a no-op so previews and tests can render it alone. It derives the Next
 * button's state, places the better-pricing section, and hosts the scrollable content inside the
 * common enrollment scaffold.
 */
@Composable
@VisibleForTesting
public fun EnrollmentFleetView(
    modifier: Modifier = Modifier,
    dotValidationState: EnrollmentFleetDotValidationState,
    viewModelState: EnrollmentFleetViewModelState,
    fleetInformationState: EnrollmentFleetInformation,
    onNavigateBack: (() -> Unit) = {},
    onFleetSizeChanged: ((Boolean) -> Unit) = {},
    onFleetTypeChanged: ((String) -> Unit) = {},
    onFleetDetailChanged: ((Int) -> Unit) = {},
    onFleetCountChanged: ((String) -> Unit) = {},
    onFleetNameChanged: ((Boolean) -> Unit) = {},
    onNext: (() -> Unit) = {}
) {
    val ctx = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    val runtimeConfigs = LocalRuntimeConfigs.current
    val focusManager = LocalFocusManager.current

    // All four conditions must hold: validation has finished with content, the company is active,
    // fleetSize is above zero, and a travel type is picked. For example, an active DOT with
    // fleetSize 0 still leaves Next disabled. So does any validation phase other than Content.
    val buttonEnabled = (dotValidationState.transitionState.currentState is LCE.Content &&
        dotValidationState.validation.data.companyDetails.isActive) &&
        (fleetInformationState.fleetSize > 0) &&
        fleetInformationState.travelType != null

    // Rebuilt whenever any key changes. Because fleetInformationState is a key, every edit to the
    // fleet information yields a fresh FleetNextButtonAction that carries the current values when
    // Next is clicked.
    val nextBtnOnClick = remember(
        focusManager,
        analyticsHelper,
        fleetInformationState,
        runtimeConfigs,
        onFleetNameChanged,
        onNext
    ) {
        FleetNextButtonAction(
            focusManager,
            analyticsHelper,
            fleetInformationState,
            runtimeConfigs,
            onFleetNameChanged,
            onNext
        )
    }
    // Starts from the NextButton preset and overrides only enablement, the loading flag and the
    // click. The button shows loading exactly while postingFleetData is LCE.Loading.
    val buttonState =
        EnrollmentButtonState.NextButton.copy(
            buttonEnabled = buttonEnabled,
            buttonLoading = viewModelState.postingFleetData is LCE.Loading,
            onButtonClick = nextBtnOnClick
        )

    WithTestTagPrefix("enrollment") {
        WithTestTagPrefix("fleet") {
            // Composed under the nested "enrollment" and "fleet" test-tag prefixes but outside
            // CommonEnrollmentScreen. It receives the screen state, the analytics helper,
            // onFleetNameChanged and the context.
            EnrollmentFleetBetterPricingSection(viewModelState, analyticsHelper, onFleetNameChanged, ctx)
        }
        // The scaffold passes its paddingValues into the content lambda. While fleet data is
        // posting, the content is built with enabled false, which disables its inputs.
        CommonEnrollmentScreen(
            modifier = modifier.testTag("fleet"),
            headerState = CommonEnrollmentHeaderState.create({ Text(text = "Fleet Information") }),
            buttonState = buttonState
        ) { paddingValues ->
            EnrollmentFleetViewContent(
                enabled = viewModelState.postingFleetData !is LCE.Loading,
                values = paddingValues,
                state = dotValidationState,
                viewModelState = viewModelState,
                information = fleetInformationState,
                onNavigateBack = onNavigateBack,
                onFleetSizeChanged = onFleetSizeChanged,
                onFleetTypeChanged = onFleetTypeChanged,
                onFleetDetailChanged = onFleetDetailChanged,
                onFleetCountChanged = onFleetCountChanged
            )
        }
    }
}

/**
 * Scrollable body of the step: the DOT fields come first, then a spacer, then the travel-type
 * group. Before passing the ownership callback down, it wraps it so each ownership change is
 * logged.
 */
@Composable
internal fun EnrollmentFleetViewContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    values: PaddingValues,
    state: EnrollmentFleetDotValidationState,
    viewModelState: EnrollmentFleetViewModelState,
    information: EnrollmentFleetInformation,
    onNavigateBack: () -> Unit = {},
    onFleetSizeChanged: ((Boolean) -> Unit) = {},
    onFleetTypeChanged: ((String) -> Unit) = {},
    onFleetDetailChanged: ((Int) -> Unit) = {},
    onFleetCountChanged: ((String) -> Unit) = {}
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // padding(values) is applied before verticalScroll, so the scaffold's insets stay outside the
    // scrolling area and the fields scroll inside them.
    Column(
        modifier = modifier
            .padding(values)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Logs the DOT ownership change before forwarding it
        val onDotOwnershipChanged: (Boolean) -> Unit =
            remember(onFleetSizeChanged, analyticsHelper, information) {
                { checked ->
                    analyticsHelper.logEvent(EnrollmentAnalyticsEvents.EnrollmentOwnershipUpdated)
                    onFleetSizeChanged(checked)
                }
            }

        // The fields receive the logging wrapper as their size callback, so both the checkbox and
        // its row go through the analytics event.
        FleetTextBoxes(
            enabled = enabled,
            state = state,
            viewModelState = viewModelState,
            information = information,
            onNavigateBack = onNavigateBack,
            onFleetSizeChanged = onDotOwnershipChanged,
            onFleetTypeChanged = onFleetTypeChanged,
            onFleetDetailChanged = onFleetDetailChanged
        )

        Spacer(Modifier.height(PrePassTheme.paddings.vertical.xl))

        // The travel-type group reports the picked entry's name through onFleetCountChanged.
        TravelTypeSelection(
            enabled = enabled,
            information = information,
            onTravelTypeChanged = onFleetCountChanged
        )
    }
}

/**
 * DOT ownership checkbox, DOT number field and fleet-size field. Both fields display values from
 * information and report edits upward, while local state tracks DOT focus. A blur of a non-empty
 * DOT field triggers onNavigateBack.
 */
@Composable
internal fun FleetTextBoxes(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    state: EnrollmentFleetDotValidationState,
    viewModelState: EnrollmentFleetViewModelState,
    information: EnrollmentFleetInformation,
    onNavigateBack: () -> Unit = {},
    onFleetSizeChanged: (Boolean) -> Unit = {},
    onFleetTypeChanged: (String) -> Unit = {},
    onFleetDetailChanged: (Int) -> Unit = {}
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val focusManager = LocalFocusManager.current

    // Seeded once on first composition; remember has no key, so later changes to information do
    // not reset it. The field itself shows information.dotNumber, and this copy is what the blur
    // check below inspects.
    var dotNumberInput by remember { mutableStateOf(information.dotNumber) }
    var fleetSizeInput by remember { mutableStateOf(information.fleetSize.toString()) }
    // Set by the DOT interaction collector below and read by the blur effect.
    var isDotFocused by remember { mutableStateOf(false) }
    val dotInteractionSource = remember { MutableInteractionSource() }
    val fleetSizeInteractionSource = remember { MutableInteractionSource() }

    // Tracks the focus of the DOT field
    LaunchedEffect(dotInteractionSource) {
        // Collects for as long as this composable stays in composition. Focus sets the flag and
        // logs a focus event, Unfocus clears the flag, and other interactions such as presses are
        // ignored.
        dotInteractionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> {
                    isDotFocused = true
                    analyticsHelper.trackTextFieldFocus("dot_#_text_field", true)
                }
                is FocusInteraction.Unfocus -> isDotFocused = false
            }
        }
    }

    // Only focus gains on the fleet-size field are logged; losing focus is not tracked.
    LaunchedEffect(fleetSizeInteractionSource) {
        fleetSizeInteractionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Focus) {
                analyticsHelper.trackTextFieldFocus("fleet_size_text_field", true)
            }
        }
    }

    // Re-runs whenever DOT focus or the validation phase changes. If the field is unfocused and
    // its last typed text is not blank, onNavigateBack is called. For example, typing "123" and
    // then tapping the size field fires it once, and a later change in the validation phase fires
    // it again. On first composition the flag is false, so a non-blank seeded dotNumber fires it
    // immediately.
    LaunchedEffect(isDotFocused, state.transitionState.currentState) {
        if (!isDotFocused && dotNumberInput.isNotBlank()) {
            onNavigateBack()
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // The whole row is clickable, which makes the label a tap target too. Clearing focus first
        // also blurs the DOT field, which can trigger the effect above.
        WithTestTagPrefix("i_dont_own_this_dot") {
            Row(
                modifier = Modifier
                    .clickable(enabled = enabled) {
                        focusManager.clearFocus()
                        // Passes isDotOwner, which is what the checkbox would report after
                        // toggling. If isDotOwner is true the box shows unchecked, and a toggle
                        // yields checked = true, the same value.
                        onFleetSizeChanged(information.isDotOwner)
                    }
                    .align(Alignment.End)
                    .testTagWithPrefix(tag = ""),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box shows the inverse of isDotOwner, since it represents not owning the DOT.
                Checkbox(
                    checked = !information.isDotOwner,
                    onCheckedChange = { checked ->
                        focusManager.clearFocus()
                        onFleetSizeChanged(checked)
                    },
                    modifier = Modifier.testTagWithPrefix(tag = "check_box"),
                    enabled = enabled
                )
                Text(
                    text = stringResource(2131820885),
                    modifier = Modifier.testTagWithPrefix(tag = "text"),
                    style = PrePassTheme.typography.bodyMedium
                )
            }
        }

        WithTestTagPrefix("dot_#_text_field") {
            // Success or error colours apply only when shouldSearch is set and validation has
            // content: an active company gets success, an inactive one gets error. Loading, error
            // and non-search cases fall back to the common colours; the error phase is flagged
            // separately through isError.
            val dotFieldColors =
                if (viewModelState.shouldSearch && state.transitionState.currentState is LCE.Content) {
                    if (state.validation.data.companyDetails.isActive) {
                        enrollmentSuccessOutlinedTextFieldColors()
                    } else {
                        enrollmentErrorOutlinedTextFieldColors()
                    }
                } else {
                    enrollmentCommonOutlinedTextFieldColors()
                }
            // The displayed value comes from information.dotNumber, not from the local copy. Each
            // keystroke updates the local copy and is sent through onFleetTypeChanged, and the
            // text on screen changes only when updated information comes back.
            OutlinedTextField(
                value = information.dotNumber,
                onValueChange = { value ->
                    dotNumberInput = value
                    onFleetTypeChanged(value)
                },
                modifier = Modifier.fillMaxWidth().testTagWithPrefix(tag = ""),
                enabled = enabled,
                label = { Text(text = "DOT #") },
                trailingIcon = {
                    if (viewModelState.shouldSearch && state.transitionState.currentState is LCE.Content) {
                        // Uses the same condition as the colours, so the icon and the colour
                        // scheme always agree. No icon is shown in any other phase.
                        Icon(
                            imageVector = if (state.validation.data.companyDetails.isActive) {
                                Icons.Filled.CheckCircle
                            } else {
                                Icons.Filled.Warning
                            },
                            contentDescription = null
                        )
                    }
                },
                supportingText = { FleetMessageContent(state, viewModelState)() },
                isError = state.transitionState.currentState is LCE.Error,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                interactionSource = dotInteractionSource,
                colors = dotFieldColors
            )
        }

        Spacer(Modifier.height(PrePassTheme.paddings.vertical.xl))

        // A fleetSize of 0 is shown as an empty field rather than "0". Edits are parsed with
        // toIntOrNull, falling back to 0: "", "12a" and "99999999999" (beyond Int range) all
        // become 0. Typing "0" therefore also leaves the field empty.
        OutlinedTextField(
            value = if (information.fleetSize != 0) information.fleetSize.toString() else "",
            onValueChange = { value ->
                fleetSizeInput = value
                onFleetDetailChanged(value.toIntOrNull() ?: 0)
            },
            modifier = Modifier.fillMaxWidth().testTagWithPrefix(tag = "fleet_size_text_field"),
            enabled = enabled,
            label = { Text(text = "Fleet Size") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            interactionSource = fleetSizeInteractionSource,
            colors = enrollmentCommonOutlinedTextFieldColors()
        )
    }
}

/**
 * One radio choice. The whole row is the selectable element with the RadioButton role, and the
 * RadioButton's own onClick is null, so a tap anywhere on the row selects it and accessibility
 * services treat the row as a single radio. Focus is cleared before onClick runs.
 */
@Composable
internal fun TravelTypeOption(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current

    Row(
        modifier = modifier
            .testTagWithPrefix(tag = "")
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = {
                    focusManager.clearFocus()
                    onClick()
                }
            )
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            enabled = enabled,
            colors = commonRadioButtonColors()
        )
        content()
    }
}

/**
 * Heading, hint text and a wrapping group of travel-type radios. The FlowRow is marked
 * selectableGroup so its options are announced as one set.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TravelTypeSelection(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    information: EnrollmentFleetInformation,
    onTravelTypeChanged: (String) -> Unit = {}
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(2131820944),
            modifier = Modifier.testTagWithPrefix(tag = "travel_type_text"),
            style = PrePassTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        )
        Text(
            text = stringResource(2131820945, "1-800-555-0100"),
            modifier = Modifier.testTagWithPrefix(tag = "call_prepass_text"),
            style = PrePassTheme.typography.bodyMedium.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )
        )
        Spacer(Modifier.height(PrePassTheme.paddings.vertical.m))
        FlowRow(
            modifier = Modifier.selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(PrePassTheme.paddings.horizontal.m),
            verticalArrangement = Arrangement.spacedBy(PrePassTheme.paddings.vertical.xs)
        ) {
            // One option per enum entry, in declaration order. The index fills the test-tag
            // prefix, for example index 0 gives "travel_type_option_0". An option is selected when
            // it equals information.travelType, so a null travel type leaves none selected. A
            // click logs the pick, then forwards type.name.
            EnrollmentFleetTravelTypes.entries.forEachIndexed { index, type ->
                WithTestTagPrefix("travel_type_option_%1\$s".format(index.toString())) {
                    TravelTypeOption(
                        enabled = enabled,
                        selected = information.travelType == type,
                        content = {
                            Text(
                                text = stringResource(type.toLabelRes()),
                                style = PrePassTheme.typography.bodyMedium
                            )
                        },
                        onClick = {
                            analyticsHelper.trackTravelTypeSelected(type)
                            onTravelTypeChanged(type.name)
                        }
                    )
                }
            }
        }
    }
}

//region Previews
@Composable
@Preview
internal fun EnrollmentFleetViewDefaultPreview() {
    // Default preview, fed the EMPTY validation, screen state and fleet information, with no-op
    // callbacks.
    PrePassTheme {
        EnrollmentFleetView(
            dotValidationState = rememberEnrollmentFleetDotValidationState(LCE.Content(EnrollmentDotValidation.EMPTY)),
            viewModelState = EnrollmentFleetViewModelState.Empty,
            fleetInformationState = EnrollmentFleetInformation.EMPTY,
            onNavigateBack = {},
            onFleetSizeChanged = {},
            onFleetTypeChanged = {},
            onFleetDetailChanged = {},
            onFleetCountChanged = {},
            onFleetNameChanged = {},
            onNext = {}
        )
    }
}

@Preview
@Composable
internal fun EnrollmentFleetViewValidDotPreview() {
    PrePassTheme {
        EnrollmentFleetView(
            dotValidationState = rememberEnrollmentFleetDotValidationState(LCE.Content(EnrollmentDotValidation.EMPTY)),
            viewModelState = EnrollmentFleetViewModelState.Empty,
            fleetInformationState = EnrollmentFleetInformation.EMPTY,
            onNavigateBack = {},
            onFleetSizeChanged = {},
            onFleetTypeChanged = {},
            onFleetDetailChanged = {},
            onFleetCountChanged = {},
            onFleetNameChanged = {},
            onNext = {}
        )
    }
}

@Preview
@Composable
internal fun EnrollmentFleetViewInvalidDotPreview() {
    PrePassTheme {
        // Error-phase preview: with LCE.Error the DOT field shows isError and the default colours,
        // and Next stays disabled because validation has no content.
        EnrollmentFleetView(
            dotValidationState = rememberEnrollmentFleetDotValidationState(LCE.Error(EnrollmentError.FleetInformationError(CommonError.UnknownError()))),
            viewModelState = EnrollmentFleetViewModelState.Empty,
            fleetInformationState = EnrollmentFleetInformation.EMPTY,
            onNavigateBack = {},
            onFleetSizeChanged = {},
            onFleetTypeChanged = {},
            onFleetDetailChanged = {},
            onFleetCountChanged = {},
            onFleetNameChanged = {},
            onNext = {}
        )
    }
}

@Preview
@Composable
internal fun EnrollmentFleetViewShowBetterPricingModalPreview() {
    PrePassTheme {
        EnrollmentFleetView(
            dotValidationState = rememberEnrollmentFleetDotValidationState(LCE.Content(EnrollmentDotValidation.EMPTY)),
            viewModelState = EnrollmentFleetViewModelState.Empty,
            fleetInformationState = EnrollmentFleetInformation.EMPTY,
            onNavigateBack = {},
            onFleetSizeChanged = {},
            onFleetTypeChanged = {},
            onFleetDetailChanged = {},
            onFleetCountChanged = {},
            onFleetNameChanged = {},
            onNext = {}
        )
    }
}

@Composable
@Preview
internal fun EnrollmentFleetViewContentPreview() {
    PrePassTheme {
        // Renders only the scrollable body with enabled false, so every input appears disabled and
        // the defaulted callbacks do nothing.
        EnrollmentFleetViewContent(
            enabled = false,
            values = PaddingValues(),
            state = rememberEnrollmentFleetDotValidationState(LCE.Content(EnrollmentDotValidation.EMPTY)),
            viewModelState = EnrollmentFleetViewModelState.Empty,
            information = EnrollmentFleetInformation.EMPTY
        )
    }
}
//endregion

/** A travel type pick is reported with the picked type as its property. */
internal fun AnalyticsHelper.trackTravelTypeSelected(type: EnrollmentFleetTravelTypes) = logEvent(
    EnrollmentAnalyticsEvents.EnrollmentTravelTypeUpdated,
    setOf(EnrollmentAnalyticsProperties.EnrollmentTravelTypeProperty(type.name)),
)

/** The fleet screen's bottom action: [content] on a full-width button, or a spinner while [loading]. */
@Composable
internal fun EnrollmentFleetBottomBar(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    loading: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) = AcceptBottomButton(modifier, enabled, loading, "next_button", onClick, content)
