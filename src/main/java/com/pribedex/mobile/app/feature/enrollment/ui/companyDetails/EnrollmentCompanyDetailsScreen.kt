/*
 * Shows the enrollment step where the user confirms the company's address and attaches IFTA
 * entries. EnrollmentCompanyDetailsScreen collects the view model's flows, builds the state and
 * province list from two raw JSON resources, and passes all of it to the stateless
 * EnrollmentCompanyDetailsView. Each field edit is sent back through saveCompanyDetails. Next runs
 * CompanyDetailsAction, and once the shared registration LCE turns to Content the screen calls
 * onNext. Inside, the view keeps local flags for the state picker, the IFTA list modal and the
 * add-IFTA bottom sheet, plus a draft IftaDetails that is validated on every change. Each text
 * field shows its error only after it has lost focus once.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.lifecycle.viewModelScope
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.data.util.json.readRawResource
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentCompanyDetailsRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentIftaFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentBottomSheetContentState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Stateful entry point. The view model comes from hiltViewModel with the host activity as its
 * store owner, so every screen in that activity gets the same instance and its flows. The
 * callbacks passed to the view write back into that instance.
 */
@Composable
fun EnrollmentCompanyDetailsScreen(
    model: EnrollmentCompanyDetailsViewModel = hiltViewModel(LocalContext.current.findActivity()),
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // Each flow is collected with collectAsStateWithLifecycle, so collection stops while the
    // lifecycle is below STARTED and the last value stays on screen.
    val companyDetails by model.companyDetailsFlow.collectAsStateWithLifecycle()
    val fleetInformationLce by model.fleetInfoFlow.collectAsStateWithLifecycle()
    val iftaListLce by model.iftasFlow.collectAsStateWithLifecycle()
    val selectedIfta by model.iftaDetailsFlow.collectAsStateWithLifecycle()
    val registrationLce by model.sharedLoadingState.collectAsStateWithLifecycle()
    val validationErrors by model.companyDetailsValidationErrorsFlow.collectAsStateWithLifecycle()
    // remember has no key, so both raw files are read and decoded once for as long as this
    // composable stays in the composition. States come first, sorted by abbreviation, and
    // provinces follow, sorted by name. For example, states with abbreviations B and A and
    // provinces named Y and X end up ordered A, B, X, Y.
    val statesProvinces = remember {
        val list = ArrayList<StatesProvinces>()
        val stateLocal = context.readRawResource(R.raw.states)
        val provinceLocal = context.readRawResource(R.raw.provinces)

        val states = Json.decodeFromString(ListSerializer(StatesProvinces.serializer()), stateLocal)
            .sortedBy { it.abbreviation }
        val provinces = Json.decodeFromString(ListSerializer(StatesProvinces.serializer()), provinceLocal)
            .sortedBy { it.name }
        list.addAll(states)
        list.addAll(provinces)
        mutableStateOf(list)
    }

    // The effect is keyed only on the fleet LCE, so it runs again only when that value changes.
    // companyDetails is read at that moment, and fleet data is copied in only while the details
    // still equal EMPTY, so values the user has already typed are not overwritten.
    LaunchedEffect(fleetInformationLce) {
        if (fleetInformationLce is LCE.Content<*> && companyDetails == EnrollmentCompanyDetails.EMPTY) {
            saveCompanyDetailsOnFleetChange(model, fleetInformationLce)
        }
    }

    // Keyed on the registration LCE value, so onNext fires once each time the value changes to
    // Content and not on every recomposition. Loading, error and null do nothing here.
    LaunchedEffect(registrationLce) {
        when (registrationLce) {
            is LCE.Content<*> -> {
                onNext()
            }

            else -> Unit
        }
    }

    // Takes over the system back press and forwards it to onBack instead of the default back
    // behaviour.
    BackHandler { onBack() }
    OnBackPressedEffect(EnrollmentBackAnalyticsAction(analyticsHelper, 1))

    // Wires the view to the model. New IFTA selections launch addNewIfta in viewModelScope, so the
    // call belongs to the view model's lifetime and not the composition's. Next builds a
    // CompanyDetailsAction and calls it right away.
    EnrollmentCompanyDetailsView(
        fleetInformationLce = fleetInformationLce,
        registrationLce = registrationLce,
        companyDetailsValidationErrors = validationErrors,
        companyDetails = companyDetails,
        companyDetailsStates = statesProvinces.value,
        iftaList = iftaListLce.contentOrNull().orEmpty(),
        currentIfta = selectedIfta,
        onDetailSelected = { model.viewModelScope.launch { model.addNewIfta(it) } },
        onCompanyDetailsEdited = model::saveCompanyDetails,
        areIftaDetailProvidedValid = model::areIftaDetailsProvidedValid,
        onGoToNextScreen = { CompanyDetailsAction(0, model, context)() },
    )
}

/**
 * Holds only local UI state; all data and effects arrive as parameters. Every parameter has a
 * default, so previews can call it with nothing. With the default registrationLce of Loading, the
 * Next button shows as loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnrollmentCompanyDetailsView(
    modifier: Modifier = Modifier,
    fleetInformationLce: LCE<EnrollmentError, EnrollmentFleetInformation> = LCE.Loading,
    registrationLce: LCE<EnrollmentCompanyDetailsRegistrationError, Unit>? = LCE.Loading,
    companyDetailsValidationErrors: List<EnrollmentCompanyDetailsValidationError> = emptyList(),
    companyDetails: EnrollmentCompanyDetails = EnrollmentCompanyDetails.EMPTY,
    companyDetailsStates: List<StatesProvinces> = emptyList(),
    iftaList: List<IftaDetails> = emptyList(),
    currentIfta: IftaDetails = IftaDetails.EMPTY,
    onDetailSelected: (IftaDetails) -> Unit = {},
    onCompanyDetailsEdited: (EnrollmentCompanyDetails) -> Unit = {},
    onGoToNextScreen: () -> Unit = {},
    areIftaDetailProvidedValid: (IftaDetails) -> List<EnrollmentIftaFormValidationError> = { emptyList() },
) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // Draft IFTA edited in the bottom sheet. It is separate from currentIfta, which the caller
    // supplies, and reaches the caller only through onDetailSelected.
    val selectedIfta = remember { mutableStateOf(IftaDetails.EMPTY) }
    // derivedStateOf reruns the validator each time selectedIfta.value changes. Because remember
    // has no key, it keeps calling the areIftaDetailProvidedValid lambda from the first
    // composition.
    val iftaFormValidationErrors = remember {
        derivedStateOf { areIftaDetailProvidedValid(selectedIfta.value) }
    }
    val showFleetInfoBar = remember { mutableStateOf(false) }
    val openIftaListModal = remember { mutableStateOf(false) }
    // Set to true when the list is opened from the content's add action and never set back to
    // false in this code. Once set, every later opening of the list modal is tracked.
    val iftaListOpenedFromHeader = remember { mutableStateOf(false) }
    val showCompanyStatePicker = remember { mutableStateOf(false) }
    val showIftaDatePicker = remember { mutableStateOf(false) }
    val showIftaStatePicker = remember { mutableStateOf(false) }
    val addIftaModal = remember { mutableStateOf(false) }
    // The sheet's show and hide calls suspend while the animation runs, so every call below is
    // launched in coroutineScope rather than made from a click handler directly.
    val localModal = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // Runs again whenever one of the three flags changes. A screen view is recorded only when a
    // flag has become true. For example, opening the company picker records StatesModal once, and
    // closing it reruns the effect with nothing recorded.
    LaunchedEffect(showCompanyStatePicker.value, showIftaStatePicker.value, showIftaDatePicker.value) {
        if (showCompanyStatePicker.value || showIftaStatePicker.value) {
            analyticsHelper.trackScreenView(EnrollmentAnalytics.StatesModal)
        }
        if (showIftaDatePicker.value) {
            analyticsHelper.trackScreenView(EnrollmentAnalytics.IftaExpirationDateModal)
        }
    }

    // Both keys must be true. Opening the list modal before the header flag is set records
    // nothing.
    LaunchedEffect(openIftaListModal.value, iftaListOpenedFromHeader.value) {
        if (openIftaListModal.value && iftaListOpenedFromHeader.value) {
            analyticsHelper.trackScreenView(EnrollmentAnalytics.IftaListModal)
        }
    }

    // Keyed on the sheet's settled value and the add flag. The view is recorded only when the
    // sheet is visible while the add-IFTA flow is active.
    LaunchedEffect(localModal.currentValue, addIftaModal.value) {
        if (localModal.isVisible && addIftaModal.value) {
            analyticsHelper.trackScreenView(EnrollmentAnalytics.AddIftaModal)
        }
    }

    WithTestTagPrefix("enrollment") {
        // Subtitle and description are only shown once the fleet information has been loaded for a DOT owner
        val fleetInformation = if (fleetInformationLce is LCE.Content) fleetInformationLce.contentOrNull() else null
        // Next is enabled only when the company validation list is empty. It shows loading only
        // while registrationLce is Loading, so a null value counts as not loading.
        CommonEnrollmentScreen(
            modifier = modifier.testTag("company_details"),
            headerState = CommonEnrollmentHeaderState(
                title = { Text(text = stringResource(R.string.enrollment_confirm_information)) },
                subtitle = if (fleetInformation?.isDotOwner == true) {
                    { Text(text = stringResource(R.string.enrollment_company_details_subtitle)) }
                } else null,
                description = if (fleetInformation?.isDotOwner == true) {
                    { Text(text = stringResource(R.string.enrollment_company_details_description)) }
                } else null,
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = companyDetailsValidationErrors.isEmpty(),
                buttonLoading = registrationLce is LCE.Loading,
                onButtonClick = onGoToNextScreen
            ),
            sheetState = localModal,
            bottomSheetContentState = CommonEnrollmentBottomSheetContentState.DEFAULT.copy(
                title = { Text(text = stringResource(R.string.enrollment_add_ifta)) },
                positiveButtonState = EnrollmentButtonState.NextButton.copy(
                    buttonEnabled = iftaFormValidationErrors.value.isEmpty(),
                    buttonAutomationTag = "company_details_add_ifta_button",
                    onButtonClick = {
                        analyticsHelper.trackClickEvent(EnrollmentAnalytics.AddIFTA)
                        onDetailSelected.invoke(selectedIfta.value)
                        showFleetInfoBar.value = false
                        coroutineScope.launch {
                            // Hiding runs in a coroutine. The draft is cleared right after the
                            // launch, without waiting for the hide to finish. onDetailSelected
                            // runs before that reset, so it receives the filled draft and not
                            // EMPTY.
                            localModal.hide()
                        }
                        selectedIfta.value = IftaDetails.EMPTY
                    },
                    buttonTitle = { Text(text = stringResource(R.string.enrollment_add_ifta)) }
                ),
                content = {
                    if (iftaFormValidationErrors.value.isNotEmpty() && showFleetInfoBar.value) {
                        // Shown only while the draft fails validation and showFleetInfoBar is
                        // true. Both dismiss paths set that flag to false.
                        WithTestTagPrefix("add_ifta_error_bar") {
                            FusionErrorBar(
                                title = stringResource(R.string.enrollment_information_missing_title),
                                subtitle = stringResource(R.string.enrollment_information_missing_title_description),
                                action = stringResource(R.string.action_dismiss),
                                onActionClick = { showFleetInfoBar.value = false },
                                onClick = { showFleetInfoBar.value = false })
                        }
                    }
                    IftaDetailsForm(
                        iftaDetails = selectedIfta.value,
                        validationErrors = iftaFormValidationErrors.value,
                        datePickerOpen = showIftaDatePicker,
                        onStateClick = { showIftaStatePicker.value = true },
                        onIftaDetailsChanged = { selectedIfta.value = it },
                    )
                }
            ),
            content = {
                CompanyDetailsContent(
                    validationErrors = companyDetailsValidationErrors,
                    companyDetails = companyDetails,
                    iftaDetails = currentIfta,
                    stateName = companyDetails.state,
                    fleetInformationLce = fleetInformationLce,
                    onCompanyDetailsEdited = onCompanyDetailsEdited,
                    onStateClick = { showCompanyStatePicker.value = true },
                    onAddIftaClick = {
                        iftaListOpenedFromHeader.value = true
                        openIftaListModal.value = true
                    },
                )
            }
        )

        // One picker serves both the company state and the IFTA state. The company flag is checked
        // first in onStateSelected, so if both flags were set, the company would win. The
        // highlighted entry comes from companyDetails.state for the company picker and from the
        // draft's state for the IFTA picker. The fallback is used when that value matches no abbreviation.
        if (showCompanyStatePicker.value || showIftaStatePicker.value) {
            WithTestTagPrefix("states") {
                CompanyDetailsStatePicker(
                    states = companyDetailsStates,
                    selectedState = companyDetailsStates.find {
                        // The picker state's value is an abbreviation. For example, if
                        // companyDetails.state is "ON" and one entry has abbreviation "ON", that
                        // entry is highlighted. An empty state matches nothing and falls back to
                        // the blank entry.
                        it.abbreviation == if (showCompanyStatePicker.value) companyDetails.state else selectedIfta.value.state
                    }
                        ?: StatesProvinces("", ""),
                    onStateSelected = { _, stateAbbreviation ->
                        if (showCompanyStatePicker.value) {
                            // A company state choice blanks city and zip code in the same copy, so
                            // the user has to enter those fields again for the new state. Both
                            // picker flags are then set to false, which closes the picker for
                            // either branch.
                            analyticsHelper.trackClickEvent(EnrollmentAnalytics.CompanyStateSelected)
                            onCompanyDetailsEdited(companyDetails.copy(
                                state = stateAbbreviation,
                                city = "",
                                zipCode = ""
                            ))
                        } else {
                            // An IFTA state choice changes only the local draft. The derived
                            // validation reruns, but nothing reaches the model until the sheet's
                            // add button is pressed.
                            selectedIfta.value = selectedIfta.value.copy(state = stateAbbreviation)
                        }
                        showCompanyStatePicker.value = false
                        showIftaStatePicker.value = false
                    },
                )
            }
        }

        // Done and closing the modal both set openIftaListModal and addIftaModal to false, so the
        // add-IFTA flag cannot outlive the list modal.
        if (openIftaListModal.value) {
            WithTestTagPrefix("company_details") {
                FusionScrollableModal(
                    modifier = Modifier,
                    prompt = stringResource(R.string.enrollment_add_ifta),
                    positiveButton = FusionModalButton(
                        modifier = Modifier.testTag("save_ifta_list"),
                        text = stringResource(R.string.action_done),
                        action = FusionModalButtonAction.Normal,
                        onClick = {
                            openIftaListModal.value = false
                            addIftaModal.value = false
                        }
                    ),
                    onModalClosed = {
                        openIftaListModal.value = false
                        addIftaModal.value = false
                    }
                ) {
                    WithTestTagPrefix("ifta_list") {
                        // One card per IFTA entry, tagged by its index. The named onDetailSelected
                        // callback loads the entry into the draft and opens the sheet for editing.
                        // The trailing lambda passes the entry straight to the outer
                        // onDetailSelected without going through the sheet.
                        iftaList.forEachIndexed { index, ifta ->
                            IftaCardView(
                                modifier = Modifier.testTagWithSuffix(index),
                                ifta = ifta,
                                onDetailSelected = {
                                    selectedIfta.value = it
                                    addIftaModal.value = true
                                    coroutineScope.launch {
                                        // Sets addIftaModal before showing the sheet, so that when
                                        // the sheet settles as visible the AddIftaModal screen
                                        // view is recorded.
                                        localModal.show()
                                    }
                                }
                            ) {
                                onDetailSelected(ifta)
                            }
                        }
                    }

                    // Starts a new entry: the draft is reset to EMPTY and the error bar flag is
                    // cleared before the sheet opens. Editing an existing card, by contrast, keeps
                    // that card's values in the draft.
                    FusionLinkButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noRippleClick {
                                analyticsHelper.trackClickEvent(EnrollmentAnalytics.AddIFTA)
                                selectedIfta.value = IftaDetails.EMPTY
                                showFleetInfoBar.value = false
                                addIftaModal.value = true
                                coroutineScope.launch {
                                    localModal.show()
                                }
                            },
                        state = FusionLinkButtonState.Primary,
                        text = stringResource(R.string.enrollment_add_ifta)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the company fields. Each field gets its isError from whether the list holds at least
 * one error of that field's subtype, so several errors of one subtype still give a single flag.
 * Every edit sends a copy of companyDetails with one property changed.
 */
@Composable
internal fun CompanyDetailsContent(
    validationErrors: List<EnrollmentCompanyDetailsValidationError>,
    companyDetails: EnrollmentCompanyDetails,
    iftaDetails: IftaDetails,
    stateName: String,
    fleetInformationLce: LCE<EnrollmentError, EnrollmentFleetInformation>,
    onCompanyDetailsEdited: (EnrollmentCompanyDetails) -> Unit,
    onStateClick: () -> Unit,
    onAddIftaClick: () -> Unit,
) {
    WithTestTagPrefix("company_details") {
        CompanyNameField(
            companyName = companyDetails.companyName,
            fleetInformationLce = fleetInformationLce,
            onValueChange = { onCompanyDetailsEdited(companyDetails.copy(companyName = it)) },
            isError = validationErrors.any {
                it is EnrollmentCompanyDetailsValidationError.EnrollmentCompanyNameValidationError
            },
        )
        StreetAddressField(
            streetAddress = companyDetails.streetAddress,
            onValueChange = { onCompanyDetailsEdited(companyDetails.copy(streetAddress = it)) },
            isError = validationErrors.any {
                it is EnrollmentCompanyDetailsValidationError.EnrollmentStreetAddressValidationError
            },
        )
        // City and the state field share a row. CityField takes the remaining width through
        // weight, and the state field's text is the stored abbreviation passed in as stateName.
        Row(modifier = Modifier.fillMaxWidth()) {
            CityField(
                city = companyDetails.city,
                onValueChange = { onCompanyDetailsEdited(companyDetails.copy(city = it)) },
                isError = validationErrors.any {
                    it is EnrollmentCompanyDetailsValidationError.EnrollmentCityValidationError
                },
            )
            WithTestTagPrefix("plate_state") {
                CompanyStateField(
                    stateName = stateName,
                    isError = validationErrors.any {
                        it is EnrollmentCompanyDetailsValidationError.EnrollmentStateValidationError
                    },
                    onClick = onStateClick,
                )
            }
        }
        ZipCodeField(
            zipCode = companyDetails.zipCode,
            onValueChange = { onCompanyDetailsEdited(companyDetails.copy(zipCode = it)) },
            isError = validationErrors.any {
                it is EnrollmentCompanyDetailsValidationError.EnrollmentZipCodeValidationError
            },
        )
        // The checklist card goes to LceComponent as the content slot for the fleet LCE. Its add
        // action sets the two list-modal flags in the parent view.
        LceComponent(
            lce = fleetInformationLce,
            modifier = Modifier.fillMaxWidth(),
            content = {
                EnrollmentActionToChecklistCardView(
                    addIftaToFleetInfo = onAddIftaClick
                )
            },
        )
    }
}

/**
 * The company name field is wrapped in LceComponent with the fleet LCE, unlike the other fields,
 * which are always composed.
 */
@Composable
internal fun CompanyNameField(
    companyName: String,
    fleetInformationLce: LCE<EnrollmentError, EnrollmentFleetInformation>,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    WithTestTagPrefix("company_name") {
        val analyticsHelper = LocalAnalyticsHelper.current
        val interactionSource = remember { MutableInteractionSource() }
        val hasBeenFocused = remember { mutableStateOf(false) }
        // interactionSource is remembered, so this collector runs for as long as the field stays
        // composed. Focus records an analytics click. The first Unfocus sets hasBeenFocused, and
        // nothing sets it back, so after that the error shows as soon as isError is true.
        LaunchedEffect(interactionSource) {
            // Validation errors are only shown once the user has left the field
            interactionSource.interactions.collect { interaction ->
                if (interaction is FocusInteraction.Focus) {
                    analyticsHelper.trackClickEvent(EnrollmentAnalytics.CompanyName)
                }
                if (interaction is FocusInteraction.Unfocus) {
                    hasBeenFocused.value = true
                }
            }
        }
        LceComponent(
            lce = fleetInformationLce,
            content = {
                OutlinedTextField(
                    value = companyName,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier
                        .testTagWithPrefix(tag = "text_field")
                        .fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.enrollment_company_name)) },
                    supportingText = {
                        if (isError && hasBeenFocused.value) {
                            // The error text and the red outline use the same condition, so they
                            // always appear together.
                            Text(text = stringResource(R.string.enrollment_company_name_error))
                        }
                    },
                    isError = hasBeenFocused.value && isError,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    interactionSource = interactionSource,
                    colors = enrollmentOutlinedTextFieldColors(),
                )
            },
        )
    }
}

/**
 * Same focus-gated error pattern as the company name field. The IME Next action moves focus down
 * to the next field.
 */
@Composable
internal fun StreetAddressField(
    streetAddress: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    WithTestTagPrefix("address") {
        val focusManager = LocalFocusManager.current
        val analyticsHelper = LocalAnalyticsHelper.current
        val hasBeenFocused = remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        // Records a StreetAddress click on each Focus event. hasBeenFocused turns true on the
        // first Unfocus and stays true.
        LaunchedEffect(interactionSource) {
            // Validation errors are only shown once the user has left the field
            interactionSource.interactions.collect { interaction ->
                if (interaction is FocusInteraction.Focus) {
                    analyticsHelper.trackClickEvent(EnrollmentAnalytics.StreetAddress)
                }
                if (interaction is FocusInteraction.Unfocus) {
                    hasBeenFocused.value = true
                }
            }
        }
        OutlinedTextField(
            value = streetAddress,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .fillMaxWidth(),
            label = { Text(text = stringResource(R.string.enrollment_street_address)) },
            supportingText = {
                if (isError && hasBeenFocused.value) {
                    Text(text = stringResource(R.string.enrollment_street_address_error))
                }
            },
            isError = hasBeenFocused.value && isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            interactionSource = interactionSource,
            colors = enrollmentOutlinedTextFieldColors(),
        )
    }
}

/**
 * Declared on RowScope so the text field can use weight(1f) and share the row with the state
 * field. It is the only field limited to one line.
 */
@Composable
internal fun RowScope.CityField(
    city: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    WithTestTagPrefix("city") {
        val focusManager = LocalFocusManager.current
        val analyticsHelper = LocalAnalyticsHelper.current
        val hasBeenFocused = remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        // Records a City click on each Focus event. The first Unfocus enables error display for
        // the rest of the field's life.
        LaunchedEffect(interactionSource) {
            // Validation errors are only shown once the user has left the field
            interactionSource.interactions.collect { interaction ->
                if (interaction is FocusInteraction.Focus) {
                    analyticsHelper.trackClickEvent(EnrollmentAnalytics.City)
                }
                if (interaction is FocusInteraction.Unfocus) {
                    hasBeenFocused.value = true
                }
            }
        }
        OutlinedTextField(
            value = city,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .weight(1f),
            label = { Text(text = stringResource(R.string.enrollment_city)) },
            supportingText = {
                if (isError && hasBeenFocused.value) {
                    Text(text = stringResource(R.string.enrollment_city_error))
                }
            },
            isError = hasBeenFocused.value && isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            maxLines = 1,
            interactionSource = interactionSource,
            colors = enrollmentOutlinedTextFieldColors(),
        )
        // Adds a small horizontal gap between the city field and the state field in the same row.
        Spacer(modifier = Modifier.width(PrePassTheme.paddings.horizontal.s))
    }
}

/**
 * Same focus-gated error pattern as the other fields. It uses the Text keyboard type with word
 * capitalization, and Next moves focus down.
 */
@Composable
internal fun ZipCodeField(
    zipCode: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
) {
    WithTestTagPrefix("zip_code") {
        val focusManager = LocalFocusManager.current
        val analyticsHelper = LocalAnalyticsHelper.current
        val hasBeenFocused = remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        // Records a ZipCode click on each Focus event. The first Unfocus turns on error display.
        LaunchedEffect(interactionSource) {
            // Validation errors are only shown once the user has left the field
            interactionSource.interactions.collect { interaction ->
                if (interaction is FocusInteraction.Focus) {
                    analyticsHelper.trackClickEvent(EnrollmentAnalytics.ZipCode)
                }
                if (interaction is FocusInteraction.Unfocus) {
                    hasBeenFocused.value = true
                }
            }
        }
        OutlinedTextField(
            value = zipCode,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .testTagWithPrefix(tag = "text_field")
                .fillMaxWidth(),
            label = { Text(text = stringResource(R.string.enrollment_zip_code)) },
            supportingText = {
                if (isError && hasBeenFocused.value) {
                    Text(text = stringResource(R.string.enrollment_zip_code_error))
                }
            },
            isError = hasBeenFocused.value && isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            interactionSource = interactionSource,
            colors = enrollmentOutlinedTextFieldColors(),
        )
    }
}

/**
 * Starts from the Material 3 outlined defaults and replaces four focused-state colors (text,
 * cursor, indicator and label) with the theme's primary color. Unfocused, error and disabled
 * colors keep their defaults.
 */
@Composable
private fun enrollmentOutlinedTextFieldColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors().copy(
        focusedTextColor = PrePassTheme.colors.standard.primary,
        cursorColor = PrePassTheme.colors.standard.primary,
        focusedIndicatorColor = PrePassTheme.colors.standard.primary,
        focusedLabelColor = PrePassTheme.colors.standard.primary,
    )

/**
 * Passes two validation errors, so the Next button is disabled. No field has lost focus yet, so
 * neither field shows its error text or outline.
 */
@Composable
@Preview
internal fun CEnrollmentCompanyDetailsViewDotOwnerErrorPreview() {
    PrePassTheme {
        EnrollmentCompanyDetailsView(
            companyDetailsValidationErrors = listOf(
                EnrollmentCompanyDetailsValidationError.EnrollmentCompanyNameValidationError(),
                EnrollmentCompanyDetailsValidationError.EnrollmentZipCodeValidationError()
            ),
        )
    }
}

/**
 * Holds the selected IFTA in local state, so choosing an entry in the preview feeds it back as
 * currentIfta, in the way the view model's flow does on the real screen.
 */
@Composable
@Preview
internal fun CEnrollmentCompanyDetailsViewDotOwnerPreview() {
    PrePassTheme {
        val selected = remember { mutableStateOf(IftaDetails.EMPTY) }
        EnrollmentCompanyDetailsView(
            companyDetails = EnrollmentCompanyDetails.EMPTY,
            currentIfta = selected.value,
            onDetailSelected = {
                selected.value = it
            }
        )
    }
}
