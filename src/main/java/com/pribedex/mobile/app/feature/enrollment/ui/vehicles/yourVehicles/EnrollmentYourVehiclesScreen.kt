/*
 * Drives the enrollment step where a user builds a fleet's vehicle list and then submits it.
 * EnrollmentYourVehiclesScreen collects the view model's flows and the state/province list, and
 * passes them to EnrollmentYourVehiclesView. That view holds the bottom-sheet form state, and
 * YourVehiclesContent draws one Vehicle row per entry. Adding or editing follows a fixed chain:
 * the sheet's positive button calls onCheckTaken, a Content vehicle check triggers an add or an
 * update, and a Content addVehicleState hides the sheet and clears the form. A Content postState
 * after submit moves on through onNext.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.util.json.readRawResource
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentBottomSheetContentState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.AddVehicleForm
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.VehiclePropertiesSummary
import com.pribedex.mobile.app.libs.designsystem.component.LoadingSpinner
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Entry point that wires the view model's flows and methods into EnrollmentYourVehiclesView,
 * showing only a spinner until fleet information exists.
 */
@Composable
fun EnrollmentYourVehiclesScreen(
    model: EnrollmentYourVehiclesViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onBack: () -> Unit,
) {
    // The analytics helper is used only to report this screen again from the back-pressed effect.
    val helper = LocalAnalyticsHelper.current

    val context = LocalContext.current
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED, the library default.
    val vehicles by model.vehicles.collectAsStateWithLifecycle()

    val vehicleCheckState by model.vehicleCheckState.collectAsStateWithLifecycle()

    val vinState by model.vinState.collectAsStateWithLifecycle()

    val addVehicleState by model.addVehicleState.collectAsStateWithLifecycle()
    val postState by model.postState.collectAsStateWithLifecycle()

    val fleetInfoState by model.fleetInfoState.collectAsStateWithLifecycle()

    // Read and decoded once, because remember has no keys. States are sorted by name and provinces
    // by name separately, then the provinces are appended. So a province starting with A still
    // comes after every state, and the whole list is not alphabetical. A malformed resource makes
    // decodeFromString throw during composition.
    val provincesStatesChoices = remember {
        mutableStateOf<List<StatesProvinces>>(
            mutableListOf<StatesProvinces>().also {
                val statesJson = context.readRawResource(R.raw.states)
                val provincesJson = context.readRawResource(R.raw.provinces)
                val serializer = ListSerializer(StatesProvinces.serializer())
                it.addAll(Json.decodeFromString(serializer, statesJson).sortedBy { state -> state.name })
                it.addAll(Json.decodeFromString(serializer, provincesJson).sortedBy { province -> province.name })
            },
        )
    }

    // The key is a Boolean, so the effect restarts only when postState enters or leaves Content.
    // onNext runs once per entry, and again only if a later submit reaches Content after some
    // other state in between.
    LaunchedEffect(postState is LCE.Content) {
        if (postState is LCE.Content) {
            onNext.invoke()
        }
    }

    // Back goes straight to onBack without asking the view model.
    BackHandler { onBack() }

    // The block handed to OnBackPressedEffect reports YourVehiclesScreenTag as the current
    // analytics screen.
    OnBackPressedEffect {
        helper.setScreen(YourVehiclesScreenTag)
    }

    // also returns the non-null fleet information, so the elvis spinner shows only while
    // contentOrNull yields null. The submit callback passes the composition's Context to
    // submitVehicles.
    fleetInfoState.contentOrNull()?.also { fleetInformation ->
        EnrollmentYourVehiclesView(
            statesProvinces = provincesStatesChoices.value,
            vehicleList = vehicles,
            fleetInfo = fleetInformation,
            lceState = vehicleCheckState,
            vinInfoState = vinState,
            addVehicleState = addVehicleState,
            postState = postState,
            onAddVehicle = model::addVehicle,
            onRemoveVehicle = model::removeVehicle,
            onVehicleUpdate = model::updateVehicle,
            validateVehicle = model::isVehicleFormValid,
            checkVinValidity = model::validateVehicleVin,
            onNextClick = { model.submitVehicles(context) },
            onCheckTaken = model::checkVehicleIsTaken,
            validateDate = model::validateDate,
            onReset = model::resetVinValidityLCE,
            onResetCheck = model::resetVehicleCheck,
        )
    } ?: LoadingSpinner()
}

/**
 * Holds all of the bottom sheet's form state itself, while taking data and actions as parameters.
 * That lets tests and previews drive it with plain LCE values and lambdas instead of a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@VisibleForTesting
@Composable
fun EnrollmentYourVehiclesView(
    modifier: Modifier = Modifier,
    statesProvinces: List<StatesProvinces> = emptyList(),
    vehicleList: List<EnrollmentVehicle>,
    fleetInfo: EnrollmentFleetInformation,
    lceState: LCE<out EnrollmentVehicleError, Unit>? = null,
    vinInfoState: LCE<out EnrollmentVehicleError, EnrollmentDecodedVinInformation>? = null,
    addVehicleState: LCE<EnrollmentVehicleError.EnrollmentVehicleCommonError, Unit>? = null,
    postState: LCE<out EnrollmentError, Unit>? = null,
    onAddVehicle: (EnrollmentVehicle) -> Unit = {},
    onRemoveVehicle: (EnrollmentVehicle) -> Unit = {},
    onVehicleUpdate: (EnrollmentVehicle, EnrollmentVehicle) -> Unit = { _, _ -> },
    validateVehicle: (EnrollmentVehicle, EnrollmentFleetInformation) -> List<EnrollmentAddVehiclesFormValidationError> =
        { _, _ -> emptyList() },
    checkVinValidity: (String) -> Unit,
    onNextClick: () -> Unit = {},
    onCheckTaken: (EnrollmentVehicle) -> Unit = {},
    validateDate: (String) -> DateError? = { null },
    onReset: () -> Unit = {},
    onResetCheck: () -> Unit = {},
) {
    val helper = LocalAnalyticsHelper.current

    // The sheet state is shared by CommonEnrollmentScreen, AddVehicleForm and the effects below,
    // which show and hide it.
    val sheetState = rememberModalBottomSheetState()
    // show and hide are suspend calls, so click handlers and effects launch them in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // currentVehicle is the working copy the form edits, and vehicle is the original under edit,
    // left as EMPTY when adding. The add-or-update choice below depends on that EMPTY check.
    val currentVehicle = remember { mutableStateOf(EnrollmentVehicle.EMPTY) }
    val vehicle = remember { mutableStateOf(EnrollmentVehicle.EMPTY) }

    // The date fields hold the raw text as typed. They are checked by validateDate apart from the
    // vehicle's own form validation.
    val interstateDate = remember { mutableStateOf("") }
    val intrastateDate = remember { mutableStateOf("") }

    // The keyless remember captures validateVehicle, validateDate and fleetInfo from the first
    // composition. These derived values recompute only when the state they read (currentVehicle,
    // interstateDate, intrastateDate) changes.
    val formErrors = remember { derivedStateOf { validateVehicle(currentVehicle.value, fleetInfo) } }
    val interstateDateError = remember { derivedStateOf { validateDate(interstateDate.value) } }
    val intrastateDateError = remember { derivedStateOf { validateDate(intrastateDate.value) } }

    // Only the date belonging to the fleet's travel type has to be valid.
    val isDateValid = when (fleetInfo.travelType) {
        // Example: an INTERSTATE fleet with a valid interstate date passes even if validateDate
        // rejects the intrastate text. Any other travel type skips the date check.
        EnrollmentFleetTravelTypes.INTERSTATE -> interstateDateError.value == null
        EnrollmentFleetTravelTypes.INTRASTATE -> intrastateDateError.value == null
        else -> true
    }

    // AddVehicleForm writes these picker flags, and the effect below watches them.
    val showPlateStatePicker = remember { mutableStateOf(false) }
    val showIrpStatePicker = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    val isSheetOpened = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Runs on first composition, when all flags are false, and whenever the last open picker
    // closes. Each time, it reports this screen to analytics again.
    LaunchedEffect(showPlateStatePicker.value, showIrpStatePicker.value, showDatePicker.value) {
        if (!showPlateStatePicker.value && !showIrpStatePicker.value && !showDatePicker.value) {
            helper.setScreen(YourVehiclesScreenTag)
        }
    }

    // Second step of the add chain. Once the taken-check reaches Content, an EMPTY original means
    // a new vehicle is added; otherwise the original is replaced by the edited copy. Because the
    // key is a Boolean, the effect fires again only after lceState has left Content.
    LaunchedEffect(lceState is LCE.Content) {
        if (lceState is LCE.Content) {
            if (vehicle.value == EnrollmentVehicle.EMPTY) {
                onAddVehicle(currentVehicle.value)
            } else {
                onVehicleUpdate(vehicle.value, currentVehicle.value)
            }
        }
    }

    // Final step of the add chain. The hide is launched, not awaited, so the VIN and check states
    // and the form fields are reset at once, without waiting for the animation. The original,
    // vehicle, is left as it is, since onSelectVehicle sets it again before the sheet reopens.
    LaunchedEffect(addVehicleState is LCE.Content) {
        if (addVehicleState is LCE.Content) {
            scope.launch { sheetState.hide() }
            onReset()
            onResetCheck()
            currentVehicle.value = EnrollmentVehicle.EMPTY
            interstateDate.value = ""
            intrastateDate.value = ""
        }
    }

    // Clears isSheetOpened whenever the sheet ends up Hidden by any path while the flag is still
    // set, so the flag follows the sheet's real state.
    LaunchedEffect(sheetState.currentValue, isSheetOpened.value) {
        if (sheetState.currentValue == SheetValue.Hidden && isSheetOpened.value) {
            isSheetOpened.value = false
        }
    }

    // Test tags set inside this block get the "enrollment" prefix.
    WithTestTagPrefix("enrollment") {
        // The main Next button is enabled once at least one vehicle is listed, and shows loading
        // while postState is Loading. The sheet's positive button needs no form errors, a decoded
        // VIN whose isValid is true, and a valid date for the travel type. A null or non-Content
        // VIN state disables it. Its click starts the taken-check instead of adding directly.
        CommonEnrollmentScreen(
            modifier = modifier.testTag("your_vehicles"),
            headerState = CommonEnrollmentHeaderState(
                title = { Text(stringResource(R.string.enrollment_your_vehicles_title)) },
                description = if (vehicleList.any { it.isSingleJurisdiction }) {
                    { Text(stringResource(R.string.enrollment_your_vehicles_single_jurisdiction_warning)) }
                } else {
                    // With a null description the header shows no warning. The warning appears as
                    // soon as any listed vehicle is single-jurisdiction.
                    null
                },
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = vehicleList.isNotEmpty(),
                buttonLoading = postState is LCE.Loading,
                onButtonClick = { onNextClick() },
            ),
            sheetState = sheetState,
            bottomSheetContentState = CommonEnrollmentBottomSheetContentState.DEFAULT.copy(
                title = { Text(stringResource(R.string.enrollment_your_vehicles_add_vehicle_title)) },
                positiveButtonState = EnrollmentButtonState.NextButton.copy(
                    buttonEnabled = formErrors.value.isEmpty() &&
                        vinInfoState?.contentOrNull()?.isValid == true &&
                        isDateValid,
                    buttonLoading = addVehicleState is LCE.Loading,
                    buttonAutomationTag = "enrollment_your_vehicles_add_vehicle_next_button",
                    onButtonClick = { onCheckTaken(currentVehicle.value) },
                ),
                content = {
                    AddVehicleForm(
                        sheetState = sheetState,
                        vinInfoState = vinInfoState,
                        fleetInfo = fleetInfo,
                        validateVehicle = validateVehicle,
                        checkVinValidity = checkVinValidity,
                        originalVehicle = vehicle,
                        selectedIndex = selectedIndex,
                        currentVehicle = currentVehicle,
                        interstateDate = interstateDate,
                        formErrors = formErrors,
                        interstateDateError = interstateDateError,
                        intrastateDateError = intrastateDateError,
                        intrastateDate = intrastateDate,
                        showDatePicker = showDatePicker,
                        showPlateStatePicker = showPlateStatePicker,
                        showIrpStatePicker = showIrpStatePicker,
                        statesProvinces = statesProvinces,
                    )
                },
            ),
        ) { paddingValues ->
            YourVehiclesContent(
                available = paddingValues,
                lce = postState,
                vehicles = vehicleList,
                information = fleetInfo,
                onDeleteClick = onRemoveVehicle,
                onOpenSheet = { isEditing ->
                    if (isEditing) {
                        // The flag is what Vehicle passes in, which is always true. The add
                        // button always passes false. So the VIN state is reset here whenever an
                        // existing vehicle is tapped.
                        onReset()
                    }
                    isSheetOpened.value = true
                    scope.launch { sheetState.show() }
                },
                // Sets the original, the copy and the date texts from the selected vehicle. Selecting
                // EMPTY (the add button) also bumps selectedIndex, so the form is rebuilt for each add.
                onSelectVehicle = remember {
                    // Remembered once with the same state holders, so the add button and every row
                    // share one updater across recompositions.
                    YourVehiclesStateUpdater(selectedIndex, vehicle, currentVehicle, interstateDate, intrastateDate)
                },
            )
        }
    }
}

/**
 * Vehicle is one row: the summary of its properties with optional labels, plus a delete icon.
 * Tapping the row reports that an existing vehicle is being edited.
 */
@Composable
internal fun Vehicle(
    modifier: Modifier = Modifier,
    available: PaddingValues,
    information: EnrollmentFleetInformation,
    vehicle: EnrollmentVehicle,
    labels: List<@Composable FlowRowScope.() -> Unit> = emptyList(),
    onDelete: () -> Unit = {},
    onClick: (Boolean) -> Unit = {},
) {
    // The row passes a fixed "editing" value as onClick's argument.
    Row(
        modifier = modifier
            .padding(available)
            .clickable { onClick(true) },
    ) {
        // weight(1f) gives the summary all the width the icon leaves, which keeps the delete icon
        // at the row's end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The labels go in as extraItems, each typed as FlowRowScope content.
            VehiclePropertiesSummary(
                fleetInfo = information,
                extraItems = labels,
                vehicle = vehicle,
            )
        }

        // The "delete" prefix plus the "icon" tag name the delete icon within the row's own
        // "vehicle_N" prefix.
        WithTestTagPrefix("delete") {
            // The icon has its own clickable, which takes the tap. So tapping it deletes without
            // also triggering the row's edit click.
            Icon(
                Icons.Rounded.Clear,
                contentDescription = "",
                modifier = Modifier
                    .testTagWithPrefix(tag = "icon")
                    .clickable { onDelete() },
            )
        }
    }
}

/**
 * Lays out the vehicle rows with an add button in a bottom bar, and overlays the submit state on
 * top.
 */
@Composable
internal fun YourVehiclesContent(
    available: PaddingValues,
    modifier: Modifier = Modifier,
    lce: LCE<out EnrollmentError, Unit>? = null,
    vehicles: List<EnrollmentVehicle>,
    information: EnrollmentFleetInformation,
    onDeleteClick: (EnrollmentVehicle) -> Unit = {},
    onOpenSheet: (Boolean) -> Unit = {},
    onSelectVehicle: (EnrollmentVehicle) -> Unit = {},
) {
    val helper = LocalAnalyticsHelper.current
    // This is a nested Scaffold: its bottom bar holds the add button, and its inner padding keeps
    // the list clear of that bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(available)
                    .fillMaxWidth(),
            ) {
                // The add button is hidden once 25 vehicles are listed.
                if (vehicles.size < 25) {
                    WithTestTagPrefix("add_vehicle_button") {
                        // Selection runs before the sheet opens, so the form holds EMPTY's values
                        // when it appears. The false flag means the VIN state is not reset on this
                        // path.
                        TextButton(
                            modifier = Modifier.padding(available),
                            onClick = {
                                onSelectVehicle(EnrollmentVehicle.EMPTY)
                                onOpenSheet(false)
                            },
                        ) {
                            Text(stringResource(R.string.enrollment_your_vehicles_add_vehicle))
                        }
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(available)
                .padding(paddingValues),
        ) {
            // A plain scrolling Column composes every row, not only the ones on screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The index feeds only the test tag; delete and select pass the vehicle object
                // itself.
                vehicles.forEachIndexed { index, vehicle ->
                    val labels = buildList<@Composable FlowRowScope.() -> Unit> {
                        // The single-jurisdiction label is the only one, so other vehicles get an
                        // empty label list.
                        if (vehicle.isSingleJurisdiction) {
                            add {
                                Text(stringResource(R.string.enrollment_your_vehicles_vehicle_single_jurisdiction))
                            }
                        }
                    }
                    // A per-row tag prefix: index 0 gives "vehicle_0" and index 3 gives
                    // "vehicle_3".
                    WithTestTagPrefix("vehicle_%1\$s".format(index)) {
                        Vehicle(
                            available = available,
                            information = information,
                            vehicle = vehicle,
                            labels = labels,
                            onDelete = { onDeleteClick(vehicle) },
                            onClick = { isEditing ->
                                onSelectVehicle(vehicle)
                                onOpenSheet(isEditing)
                            },
                        )
                    }
                }
            }
            // Drawn after the Column, so LceComponent sits on top of the list within the Box.
            // Nothing is drawn when the state is null, which is the view's default.
            lce?.let {
                LceComponent(lce = it, loadingContent = {
                    LoadingSpinner(modifier = Modifier.padding(available))
                })
            }
        }
    }
}

/**
 * Renders the view with an empty list, EMPTY fleet information and a no-op VIN check, leaving
 * every LCE state null and every other callback at its default.
 */
@Composable
@Preview
internal fun PreviewEnrollmentYourVehiclesView() {
    PrePassTheme {
        EnrollmentYourVehiclesView(
            vehicleList = listOf(),
            fleetInfo = EnrollmentFleetInformation.EMPTY,
            checkVinValidity = {},
        )
    }
}

/**
 * Passes the same inputs as PreviewEnrollmentYourVehiclesView, so every LCE state stays null here
 * too.
 */
@Composable
@Preview
internal fun PreviewEnrollmentYourVehiclesViewError() {
    PrePassTheme {
        EnrollmentYourVehiclesView(
            vehicleList = listOf(),
            fleetInfo = EnrollmentFleetInformation.EMPTY,
            checkVinValidity = {},
        )
    }
}

/**
 * Uses the same inputs again; the fleet information is EMPTY rather than one with a set travel
 * type.
 */
@Composable
@Preview
internal fun PreviewEnrollmentYourVehiclesViewInterstate() {
    PrePassTheme {
        EnrollmentYourVehiclesView(
            vehicleList = listOf(),
            fleetInfo = EnrollmentFleetInformation.EMPTY,
            checkVinValidity = {},
        )
    }
}

/**
 * Same inputs as the other previews; the date check follows whatever travel type EMPTY fleet
 * information carries.
 */
@Composable
@Preview
internal fun PreviewEnrollmentYourVehiclesViewIntrastate() {
    PrePassTheme {
        EnrollmentYourVehiclesView(
            vehicleList = listOf(),
            fleetInfo = EnrollmentFleetInformation.EMPTY,
            checkVinValidity = {},
        )
    }
}
