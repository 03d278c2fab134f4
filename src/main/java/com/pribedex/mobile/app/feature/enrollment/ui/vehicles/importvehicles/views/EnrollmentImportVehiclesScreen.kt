/*
 * Lets the user pick vehicles to import during enrollment, using paged vehicles, the current
 * selection and fleet information from EnrollmentImportVehiclesViewModel.
 * EnrollmentImportVehiclesScreen collects those streams and shows a spinner until fleet
 * information has content. It then hands the data and two callbacks to
 * EnrollmentImportVehiclesView, which lays out the header, the list and an error banner.
 * ListOfVehicles picks what to draw from the paging refresh state, and each row's checkbox reports
 * back through onVehicleToggle, which edits the view model's selection. The Next button stores the
 * selection before navigation continues.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views

import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import androidx.activity.compose.BackHandler
import com.pribedex.mobile.app.libs.designsystem.theme.errorBackground
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.VehiclePropertiesSummary
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel.EnrollmentImportVehiclesViewModel
import com.pribedex.mobile.app.libs.designsystem.component.LoadingSpinner
import com.pribedex.mobile.app.libs.designsystem.component.PrePassCheckBox
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Only this function touches the view model. It reads the selection for display from
 * selectedVehiclesFlow but edits it through model.selectedVehicles, so the checkboxes reflect a
 * toggle only after the new list reaches selectedVehiclesFlow.
 */
@Composable
fun EnrollmentImportVehiclesScreen(
    model: EnrollmentImportVehiclesViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // Read once per composition, so the analytics helper captured by the lambdas below matches the
    // one active where the screen is hosted.
    val helper = LocalAnalyticsHelper.current
    // Collected as LazyPagingItems so the list and the header subtitle share one paging load
    // state.
    val items: LazyPagingItems<EnrollmentVehicle> = model.pagedItems.collectAsLazyPagingItems()
    val selectedVehicles = model.selectedVehiclesFlow.collectAsStateWithLifecycle().value

    // Kept as State rather than reading .value here, because the content/spinner choice below is
    // made from its latest value.
    val fleetInfoState = model.fleetInfoState.collectAsStateWithLifecycle()

    // Sends the system back gesture to the caller's onBack, leaving navigation decisions outside
    // this screen.
    BackHandler {
        onBack()
    }

    // Passes the analytics helper and the fixed argument 6 to EnrollmentBackAnalyticsAction for
    // OnBackPressedEffect.
    OnBackPressedEffect(EnrollmentBackAnalyticsAction(helper, 6))

    // contentOrNull yields null until the state holds content, and the elvis branch then shows
    // only the spinner. Nothing in the view, including the Next button, can run before fleet
    // information exists.
    fleetInfoState.value.contentOrNull()?.let { fleetInfo ->
        EnrollmentImportVehiclesView(
            dotVehicles = items,
            fleetInfo = fleetInfo,
            selectedVehicles = selectedVehicles,
            onVehicleToggle = { vehicle ->
                // Selection is capped at 25 vehicles
                val currentList = model.selectedVehicles.value.toMutableList()
                if (currentList.contains(vehicle)) {
                    // A copy is edited and a new list is assigned, so the held value is replaced
                    // rather than mutated in place. Removal is always allowed, even at the cap.
                    currentList.remove(vehicle)
                    model.selectedVehicles.value = currentList
                } else if (currentList.size < 25) {
                    // Adding happens only below the cap. With 25 already chosen, tapping an
                    // unchosen vehicle leaves the list unchanged, while tapping a chosen one drops
                    // it to 24.
                    currentList.add(vehicle)
                    model.selectedVehicles.value = currentList
                }
            },
            onNext = {
                model.storeSelectedVehiclesToDB()
                helper.trackUxEvent(ButtonAnalytics.nextButton(AnalyticsScreen.IMPORT_ASSETS))
                onNext()
            }
        )
    } ?: run {
        // Fills the screen while fleet information has no content, such as during loading or after
        // a failed load.
        LoadingSpinner()
    }
}

/**
 * Stateless layout. All selection changes go back through onVehicleToggle, and the Next button is
 * always enabled and never loading, so it can be pressed with an empty selection.
 */
@Composable
fun EnrollmentImportVehiclesView(
    dotVehicles: LazyPagingItems<EnrollmentVehicle>,
    fleetInfo: EnrollmentFleetInformation,
    selectedVehicles: List<EnrollmentVehicle>,
    onVehicleToggle: (EnrollmentVehicle) -> Unit,
    onNext: () -> Unit
) {
    // The outer prefix applies to every tagged descendant, and the inner "import_vehicles"
    // prefixes nest inside it.
    WithTestTagPrefix("enrollment") {
        CommonEnrollmentScreen(
            modifier = Modifier
                .testTag("import_vehicles")
                .fillMaxSize(),
            headerState = CommonEnrollmentHeaderState(
                title = {
                    Text(stringResource(id = R.string.import_vehicles_title))
                },
                subtitle = {
                    WithTestTagPrefix("import_vehicles") {
                        // The subtitle is hidden while the first page loads. After a refresh error
                        // with nothing loaded, the snapshot is empty, so the not-found message
                        // shows next to the error banner.
                        if (dotVehicles.loadState.refresh != LoadState.Loading) {
                            // itemSnapshotList counts the pages received so far. One loaded
                            // vehicle is enough to show the selection prompt.
                            if (dotVehicles.itemSnapshotList.size > 0) {
                                Text(
                                    stringResource(id = R.string.select_the_vehicles_you_want_to_import),
                                    modifier = Modifier.testTagWithPrefix(tag = "subtitle")
                                )
                            } else {
                                Text(
                                    stringResource(id = R.string.we_didn_t_find_any_vehicles_tied_to_your_company),
                                    modifier = Modifier.testTagWithPrefix(tag = "subtitle")
                                )
                            }
                        }
                    }
                }
            ),
            buttonState = EnrollmentButtonState.NextButton.copy(
                buttonEnabled = true,
                buttonLoading = false,
                onButtonClick = onNext
            )
        ) { padding ->
            WithTestTagPrefix("import_vehicles") {
                // BottomCenter alignment only matters for content shorter than the box. The column
                // fills it, so the list and banner stack from the top.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The list and the error banner scroll together, so the banner follows the
                    // list instead of sitting over it.
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                    ) {
                        // The same LazyPagingItems drives both the rows and the subtitle above,
                        // keeping their view of the load state consistent.
                        ListOfVehicles(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize(),
                            dotVehiclesLazyPaging = dotVehicles,
                            fleetInfo = fleetInfo,
                            selectedVehicles = selectedVehicles,
                            onVehicleToggle = onVehicleToggle
                        )
                        // Checks only the refresh state. Errors while appending later pages do not
                        // show this banner, and ListOfVehicles draws no rows in this case.
                        if (dotVehicles.loadState.refresh is LoadState.Error) {
                            Box(
                                modifier = Modifier
                                    .testTagWithPrefix(tag = "common_error")
                                    .fillMaxWidth(1f)
                                    .height(70.dp)
                                    .background(
                                        color = PrePassTheme.colors.errorBackground,
                                        shape = RectangleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // Font size and line height override the bodyMedium style, while
                                // its other attributes are kept.
                                Text(
                                    text = stringResource(R.string.common_error),
                                    modifier = Modifier.padding(
                                        horizontal = PrePassTheme.paddings.horizontal.m,
                                        vertical = PrePassTheme.paddings.vertical.m
                                    ),
                                    color = PrePassTheme.colors.standard.onSurfaceVariant,
                                    style = PrePassTheme.typography.bodyMedium.copy(
                                        fontSize = 15.sp,
                                        lineHeight = 18.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Branches on the refresh state only. Append state matters just for the trailing spinner once the
 * first load has succeeded.
 */
@Composable
fun ListOfVehicles(
    modifier: Modifier = Modifier,
    dotVehiclesLazyPaging: LazyPagingItems<EnrollmentVehicle>,
    fleetInfo: EnrollmentFleetInformation,
    selectedVehicles: List<EnrollmentVehicle>,
    onVehicleToggle: (EnrollmentVehicle) -> Unit
) {
    // Used to log each checkbox change before the toggle is forwarded.
    val helper = LocalAnalyticsHelper.current
    // Read outside the LazyColumn builder so every branch below works from the same load-state
    // snapshot.
    val loadState = dotVehiclesLazyPaging.loadState

    // The caller's modifier sizes the whole list, and the row modifier declared further down is a
    // separate local.
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // A NotLoading refresh draws the loaded rows, a Loading refresh draws a single
        // full-viewport spinner, and an Error refresh adds nothing.
        when (loadState.refresh) {
            // when refresh is success
            is LoadState.NotLoading -> {
                // With zero items no rows are emitted, and the header's not-found message covers
                // that case.
                if (dotVehiclesLazyPaging.itemCount > 0) {
                    // Indexing LazyPagingItems can trigger loading of further pages. A null entry
                    // at an index renders nothing for that slot.
                    items(count = dotVehiclesLazyPaging.itemCount) { index ->
                        val vehicle = dotVehiclesLazyPaging[index] ?: return@items

                        // The per-index prefix gives each row distinct test tags, such as
                        // vehicle_0 and vehicle_1, under the enclosing prefixes.
                        WithTestTagPrefix("vehicle_$index") {

                            // Shadows the function's modifier parameter, so rows get their own
                            // padding and width while the list keeps the caller's modifier.
                            val modifier = Modifier
                                .testTagWithPrefix(tag = "")
                                .fillMaxWidth(1f)
                                .padding(Paddings().surrounding.m)

                            // The checkbox state comes from the selection list rather than being
                            // held inside the row, so it survives the row scrolling out of
                            // composition.
                            VehicleInformationView(
                                modifier = modifier,
                                vehicle = vehicle,
                                fleetInfo = fleetInfo,
                                checked = selectedVehicles.any {
                                    // Matching on vin and plate means a stored selection with the
                                    // same vin and plate shows as checked even if other fields
                                    // differ.
                                    it.vin == vehicle.vin && it.plate == vehicle.plate
                                },
                                onCheckedChange = { isChecked ->
                                    helper.trackUxEvent(
                                        CheckBoxAnalytics.vehicleCheckBox(
                                            checked = isChecked,
                                            screen = AnalyticsScreen.IMPORT_ASSETS,
                                        )
                                    )
                                    onVehicleToggle(vehicle)
                                }
                            )
                        }
                    }
                }

                // when append is loading
                if (loadState.append is LoadState.Loading) {
                    // Added after the rows so the spinner appears at the bottom while the next
                    // page loads.
                    item {
                        // A fixed 100 dp height keeps the trailing spinner from taking the whole
                        // viewport.
                        LoadingSpinner(Modifier.height(100.dp))
                    }
                }
            }

            // when refresh is a loading state
            is LoadState.Loading -> {
                // The only item during the initial load, so the list shows nothing else.
                item {
                    // fillParentMaxSize sizes the spinner to the LazyColumn's viewport rather than
                    // to its own content.
                    LoadingSpinner(Modifier.fillParentMaxSize())
                }
            }

            // when refresh is an error state; the error banner is shown below the list
            is LoadState.Error -> Unit
        }
    }
}

/**
 * Draws one row. The summary takes the space the checkbox leaves, and the checkbox passes its new
 * checked value to onCheckedChange without tracking any state of its own.
 */
@Composable
fun VehicleInformationView(
    modifier: Modifier = Modifier,
    vehicle: EnrollmentVehicle,
    fleetInfo: EnrollmentFleetInformation,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the summary take the width the checkbox leaves, so long details wrap
        // instead of pushing the checkbox off-screen.
        VehiclePropertiesSummary(
            modifier = Modifier.weight(1f),
            fleetInfo = fleetInfo,
            vehicle = vehicle
        )
        // Tagged so the per-row prefix yields a distinct checkbox tag for each vehicle index.
        PrePassCheckBox(
            modifier = Modifier.testTagWithPrefix(tag = "check_box"),
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}


@Preview
@Composable
fun PreviewVehicleScreenChecked() {
    PrePassTheme {
    }
}
