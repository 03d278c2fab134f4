/*
 * Draws a vehicle selection screen in Jetpack Compose. It shows a lazy list with a top spacer, a
 * search bar and one swipe-style row per vehicle, plus a bottom overlay for permissions and
 * location, and an optional pinning error modal. All data and flags come in as parameters, and
 * every user action leaves as a callback. The only state held here is the list scroll state and a
 * coroutine scope. That one LazyListState is shared by the LazyColumn and CheckEndOfPage, which
 * turns reaching the last item into a load-more callback. The preview functions feed sample
 * vehicles through the same entry points.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.MarkedVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.components.NoInternetBannerScaffold
import com.pribedex.mobile.app.core.ui.modal.LocationRequestModal
import com.pribedex.mobile.app.core.ui.modal.MissingPermissionsIndicator
import com.pribedex.mobile.app.feature.vehicle.components.PinAction
import com.pribedex.mobile.app.feature.vehicle.components.PinningErrorModal
import com.pribedex.mobile.app.feature.vehicle.components.VehicleListItem
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.RetryState
import com.pribedex.mobile.app.feature.vehicle.state.selectvehicle.VehicleListLoadState
import com.pribedex.mobile.app.libs.designsystem.component.SearchBar
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.util.dpToPx
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isTablet
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Emits no UI and only watches the given list state, so it can be placed anywhere in the
 * composition as long as it gets the same LazyListState as the list it watches.
 */
@Composable
internal fun CheckEndOfPage(
    onEndReached: () -> Unit,
    state: LazyListState,
) {
    // remember plus derivedStateOf makes the check re-run only when layoutInfo changes, and
    // downstream readers see a new value only when the Boolean itself flips.
    val shouldLoadMore =
        remember {
            derivedStateOf {
                val layoutInfo = state.layoutInfo
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                val totalItemCount = layoutInfo.totalItemsCount

                // A count of 5 with last visible index 4 gives 4 >= 4, so true, while index 3
                // gives false. Before the first layout there are no visible items, so lastOrNull
                // is null and the result is false.
                lastVisibleItem != null &&
                    lastVisibleItem.index >= totalItemCount - 1
            }
        }

    // Fires every time the end of the list comes into view.
    LaunchedEffect(null) {
        // snapshotFlow emits only when the value changes, so holding the end in view does not call
        // onEndReached again. The flag must go false and back to true for another call. With a
        // null key the collector starts once on entering composition and is not restarted when the
        // parameters change.
        snapshotFlow { shouldLoadMore.value }
            .filter { it }
            .collect { onEndReached() }
    }
}

/**
 * Fixed 98dp empty-state panel on the theme background, shown by SelectVehicleView only when an
 * online, successful load returned no vehicles.
 */
@Composable
internal fun NoItemFound() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(98.dp)
                .background(color = PrePassTheme.colors.standard.background),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.testTagWithPrefix(stringResource(id = R.string.test_tag_prefix_choose_transponder_service)),
            text = stringResource(id = R.string.no_data_found),
            style = PrePassTheme.typography.bodyMedium,
            color = PrePassTheme.colors.standard.onBackground,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Lays a PinAction layer under a VehicleListItem in one keyed list row. It sizes both from the
 * device type and orientation, and maps the item's gestures onto the callbacks given here.
 */
@Composable
internal fun LazyItemScope.RowItemContent(
    data: VehicleWithUserData,
    ref: ReadableFileRef,
    isSelected: Boolean,
    isEditable: Boolean,
    isActive: Boolean,
    onSelect: (VehicleWithUserData) -> Unit,
    onDelete: () -> Unit,
    onEdit: (VehicleWithUserData) -> Unit,
    onShare: (VehicleWithUserData) -> Unit,
    onOpen: (VehicleWithUserData) -> Unit,
) {
    // True for any non-tablet in landscape, not only phones. It picks the smaller width bonus
    // below and is passed on as VehicleListItem's isExpanded.
    val isLandscapeLayout = !isTablet() && isLandscape()
    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp
    // Phones get 92 − 9 = 83dp, and every other device 92 + 20 = 112dp. The same value sets the
    // PinAction offset and the item height.
    val pinOffset =
        92.dp
            .let { offset ->
                if (isPhone()) {
                    offset - 9.dp
                } else {
                    offset.plus(20.dp)
                }
            }

    // Portrait at 360dp gives 360 + 117 = 477dp, and a non-tablet landscape at 740dp gives 740 +
    // 93 = 833dp. Modifier.width still keeps the result inside the constraints the list gives the
    // item.
    val spacing =
        screenWidth
            .dp
            .let { width ->
                if (isLandscapeLayout) {
                    width.plus(93.dp)
                } else {
                    width.plus(117.dp)
                }
            }

    // animateItem animates this row's placement, appearance and removal, which relies on the
    // stable keys vehicleItems supplies.
    Box(
        modifier =
            Modifier
                .animateItem()
                .testTagWithPrefix("")
                .width(spacing),
    ) {
        // matchParentSize sizes this layer to the outer box after VehicleListItem is measured, so
        // the pin layer never changes the row size. Being declared first, it is drawn underneath
        // the item.
        Box(
            modifier =
                Modifier
                    .matchParentSize(),
        ) {
            // Tapping the pin goes to onOpen, not onSelect. In SelectVehicleView that runs
            // onPinClick and scrolls back to the top of the list.
            PinAction(
                isPinned = data.isPinned,
                onPinAction = { onOpen(data) },
                expanded = isActive,
                offset = dpToPx(pinOffset),
            )
        }

        // Click maps to onEdit, long click to onShare, the checked change to onSelect, and the
        // more button to onDelete. isActive also decides whether the divider shows.
        VehicleListItem(
            vehicle = data,
            photoFile = ref,
            isSelected = isSelected,
            showDivider = isActive,
            isHighlighted = isEditable,
            isExpanded = isLandscapeLayout,
            itemHeight = dpToPx(pinOffset),
            onClick = { onEdit(data) },
            onLongClick = { onShare(data) },
            onCheckedChange = onSelect,
            onMoreClick = onDelete,
        )
    }
}

/**
 * Preview of a single row with all row flags false, rendered inside a LazyColumn because
 * RowItemContent needs a LazyItemScope.
 */
@Composable
@Preview
fun RowItemContentPreview() {
    PrePassTheme {
        LazyColumn {
            item {
                RowItemContent(
                    data =
                        VehicleWithUserData(
                            vehicle =
                                Vehicle(
                                    id = "1HGBH41JXMN109186",
                                    associationStatus =
                                        TransponderNumber("0TXN001").let { pin ->
                                            AssociationStatus.Associated(
                                                accountNumber = 12345L,
                                                transponderNumber = pin.value,
                                                preClearedStatus = PreClearedStatus.UNKNOWN,
                                            )
                                        },
                                    licensePlate = LicensePlate(number = "ABC123", region = "CA"),
                                    vehicleNumber = "80555",
                                    serviceType = ServiceType.PREPASS_PLUS,
                                ),
                            false,
                            true,
                        ),
                    ref = ReadableFileRef.None,
                    isSelected = false,
                    isEditable = false,
                    isActive = false,
                    onSelect = {},
                    onDelete = {},
                    onEdit = {},
                    onShare = {},
                    onOpen = {},
                )
            }
        }
    }
}

/**
 * Same row as the first preview except the third VehicleWithUserData argument is false instead of
 * true.
 */
@Composable
@Preview
fun RowItemContentNotPinnedPreview() {
    PrePassTheme {
        LazyColumn {
            item {
                RowItemContent(
                    data =
                        VehicleWithUserData(
                            vehicle =
                                Vehicle(
                                    id = "1HGBH41JXMN109186",
                                    associationStatus =
                                        TransponderNumber("0TXN001").let { pin ->
                                            AssociationStatus.Associated(
                                                accountNumber = 12345L,
                                                transponderNumber = pin.value,
                                                preClearedStatus = PreClearedStatus.UNKNOWN,
                                            )
                                        },
                                    licensePlate = LicensePlate(number = "ABC123", region = "CA"),
                                    vehicleNumber = "80555",
                                    serviceType = ServiceType.PREPASS_PLUS,
                                ),
                            false,
                            false,
                        ),
                    ref = ReadableFileRef.None,
                    isSelected = false,
                    isEditable = false,
                    isActive = false,
                    onSelect = {},
                    onDelete = {},
                    onEdit = {},
                    onShare = {},
                    onOpen = {},
                )
            }
        }
    }
}

/**
 * Matches the not-pinned preview except isEditable = true, which reaches VehicleListItem as
 * isHighlighted.
 */
@Composable
@Preview
fun RowItemContentIsExpandedPreview() {
    PrePassTheme {
        LazyColumn {
            item {
                RowItemContent(
                    data =
                        VehicleWithUserData(
                            vehicle =
                                Vehicle(
                                    id = "1HGBH41JXMN109186",
                                    associationStatus =
                                        TransponderNumber("0TXN001").let { pin ->
                                            AssociationStatus.Associated(
                                                accountNumber = 12345L,
                                                transponderNumber = pin.value,
                                                preClearedStatus = PreClearedStatus.UNKNOWN,
                                            )
                                        },
                                    licensePlate = LicensePlate(number = "ABC123", region = "CA"),
                                    vehicleNumber = "80555",
                                    serviceType = ServiceType.PREPASS_PLUS,
                                ),
                            false,
                            false,
                        ),
                    ref = ReadableFileRef.None,
                    isSelected = false,
                    isEditable = true,
                    isActive = false,
                    onSelect = {},
                    onDelete = {},
                    onEdit = {},
                    onShare = {},
                    onOpen = {},
                )
            }
        }
    }
}

/**
 * Every parameter has a default, so the screen can render with none, as SelectVehicleViewPreview
 * does. Callbacks are not always wired to the row event of the same name; the vehicleItems call
 * below shows which parameter each row gesture reaches.
 */
@Composable
fun SelectVehicleView(
    list: PaginatedList<VehicleWithUserData> = PaginatedList(emptyList(), false),
    state: VehicleListLoadState = VehicleListLoadState.Idle,
    markedVehicles: MarkedVehicles = MarkedVehicles.EMPTY,
    retryState: RetryState = RetryState.DEFAULT,
    isPinned: Boolean = false,
    isPinSelected: Boolean = false,
    pinClick: String = "",
    onPinClickChange: (String) -> Unit = {},
    isExpanded: Boolean = false,
    isActive: Boolean = false,
    onBackClick: (Boolean) -> Unit = {},
    onRetry: () -> Unit = {},
    onExpanded: () -> Unit = {},
    onFileRequest: (VehicleId) -> ReadableFileRef = { ReadableFileRef.None },
    onPinClick: (VehicleWithUserData) -> Unit = {},
    onToggleExpand: (VehicleWithUserData) -> Boolean = { false },
    onSelect: (VehicleWithUserData) -> Unit = {},
    onDelete: (VehicleWithUserData) -> Unit = {},
    onSelectVehicle: (VehicleWithUserData) -> Unit = {},
    onPinOverlayClick: () -> Unit = {},
) {
    // Device checks are read once per composition and reused for the padding, spacing and spacer
    // choices below.
    val isTablet = isTablet()
    val isPhoneLandscape = isPhone() && isLandscape()

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag(stringResource(2131821092)),
    ) {
        val localFocusManager = LocalFocusManager.current
        val analyticsHelper = LocalAnalyticsHelper.current

        // The click is logged before onSelect runs, so the event is recorded even if onSelect
        // changes state.
        val logVehicleSelected: (VehicleWithUserData) -> Unit = { data ->
            analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, "select", "select_vehicle_screen"))
        }
        // Logged just before onRetry in the row's onDelete handler, in the same way as the
        // selection event above.
        val logRetryClicked: () -> Unit = {
            analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, "retry", "select_vehicle_screen"))
        }

        // Tablets get 48dp side padding and 72dp top spacing. Other devices get the theme's medium
        // horizontal padding and 24dp.
        val pageHorizontalPadding = if (isTablet) 48.dp else PrePassTheme.paddings.horizontal.m
        val pinnedItemSpacing = if (isTablet) 72.dp else 24.dp

        Column(modifier = Modifier.fillMaxSize()) {
            // The scope is tied to this composition, so a scroll launched from a pin tap is
            // cancelled if the screen leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // The same instance must reach both the LazyColumn and CheckEndOfPage. A separate
            // state would leave end detection watching a list that never scrolls.
            val lazyListState = rememberLazyListState()

            // The scaffold hands its content an offline flag, which only decides whether the
            // empty-state panel may appear.
            NoInternetBannerScaffold(modifierContentPadding = pageHorizontalPadding) { isOffline ->
                Box(modifier = Modifier.weight(1f)) {
                    // Any tap on the list area clears focus, so the search field loses focus after
                    // typing.
                    LazyColumn(
                        modifier =
                            Modifier.pointerInput(Unit) {
                                detectTapGestures(onTap = { localFocusManager.clearFocus() })
                            },
                        state = lazyListState,
                    ) {
                        // This spacer is always item 0 and the search bar item 1, so vehicles start
                        // at index 2. The spacer counts
                        // toward totalItemsCount in CheckEndOfPage and is the target of the scroll
                        // to 0 after a pin click.
                        item {
                            // On a phone in landscape the spacer uses the horizontal padding value
                            // as its height, and otherwise the 72dp or 24dp chosen above.
                            Spacer(
                                modifier =
                                    Modifier.height(
                                        if (isPhoneLandscape) pageHorizontalPadding else pinnedItemSpacing,
                                    ),
                            )
                        }
                        // The query text lives in the caller: it is shown from pinClick, each edit
                        // goes out through onPinClickChange, and clearing sends an empty string
                        // through the same callback.
                        item { SearchBar(query = pinClick, hint = stringResource(R.string.search), onSearch = onPinClickChange, onClear = { onPinClickChange("") }) }
                        // All three conditions must hold for the empty panel. While loading,
                        // offline, or in any non-Success state, an empty list adds no rows at all,
                        // leaving just the spacer and search bar.
                        if (!isOffline && state == VehicleListLoadState.Success && list.items.isEmpty()) {
                            item { NoItemFound() }
                        } else {
                            // indexOfFirst returns −1 when no item's vehicle equals
                            // markedVehicles.selected, so no row becomes active. A row is active
                            // only when isPinned is true and its position matches that index.
                            vehicleItems(
                                items = list.items,
                                selectedIndex = list.items.indexOfFirst { it.vehicle == markedVehicles.selected },
                                isEditable = isPinSelected,
                                isActive = isPinned,
                                onSelect = { data ->
                                    logVehicleSelected(data)
                                    onSelect(data)
                                },
                                onDelete = {
                                    logRetryClicked()
                                    onRetry()
                                },
                                getFileRef = onFileRequest,
                                isMarked = onToggleExpand,
                                onEdit = onDelete,
                                onShare = onSelectVehicle,
                                onOpen = { data ->
                                    onPinClick(data)
                                    coroutineScope.launch { lazyListState.animateScrollToItem(0) }
                                },
                            )
                        }
                    }
                }
            }

            // onExpanded is the load-more callback. It is placed after the scaffold but reads the
            // same lazyListState.
            CheckEndOfPage(onEndReached = onExpanded, state = lazyListState)
        }

        // Shown only while isPinned is false. It slides in from a full height below and slides out
        // downward over 2000ms, drawn above the list because it comes later in the Box.
        AnimatedVisibility(
            visible = !isPinned,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(tween(durationMillis = 2000, easing = FastOutLinearInEasing), targetOffsetY = { it }),
        ) {
            // Bottom arrangement stacks the indicator and the optional modal against the bottom
            // edge of the full-size column.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .testTag(stringResource(R.string.transponder_details_screen_test_tag)),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // Both the indicator action and the location modal dismissal call onBackClick with
                // false.
                MissingPermissionsIndicator(onAction = { onBackClick(false) })
                if (isExpanded) {
                    LocationRequestModal(onDismiss = { onBackClick(false) })
                }
            }
        }

        // Declared last in the Box, so when isActive is true the error modal is drawn above the
        // list and the overlay. Dismissing it calls onPinOverlayClick.
        if (isActive) {
            PinningErrorModal(onDismissRequest = onPinOverlayClick)
        }
    }
}

/**
 * All defaults: an empty list in the Idle state, so no empty panel shows, and isPinned false, so
 * the bottom overlay is visible.
 */
@Preview
@Composable
fun SelectVehicleViewPreview() {
    PrePassTheme {
        SelectVehicleView(onBackClick = {})
    }
}

@Preview
@Composable
fun SelectVehicleViewWithInternetPreview() {
    val vehicle1 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "1HGBH41JXMN109186",
                    associationStatus =
                        TransponderNumber("0TXN001").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "ABC123", region = "CA"),
                    vehicleNumber = "80555",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            false,
            false,
        )

    val vehicle2 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "2HGBH41JXMN109187",
                    associationStatus =
                        TransponderNumber("0TXN002").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "XYZ789", region = "NY"),
                    vehicleNumber = "80556",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            false,
            false,
        )

    val vehicle3 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "3HGBH41JXMN109188",
                    associationStatus =
                        TransponderNumber("0TXN003").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "DEF456", region = "TX"),
                    vehicleNumber = "80557",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            false,
            false,
        )

    // Three vehicles wrapped as a single page with the second PaginatedList argument false.
    val vehicles =
        listOf(
            vehicle1,
            vehicle2,
            vehicle3,
        ).let { items ->
            PaginatedList(items, false)
        }

    PrePassTheme {
        // isPinned true hides the bottom overlay. No markedVehicles argument is passed, so
        // MarkedVehicles.EMPTY decides which row, if any, is active.
        SelectVehicleView(
            list = vehicles,
            state = VehicleListLoadState.Success,
            isPinned = true,
            isPinSelected = true,
        )
    }
}

@Preview
@Composable
fun SelectVehicleViewWithVehiclesPreview() {
    val vehicle1 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "1HGBH41JXMN109186",
                    associationStatus =
                        TransponderNumber("0TXN001").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "ABC123", region = "CA"),
                    vehicleNumber = "80555",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            true,
            false,
        )

    val vehicle2 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "2HGBH41JXMN109187",
                    associationStatus =
                        TransponderNumber("0TXN002").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "XYZ789", region = "NY"),
                    vehicleNumber = "80556",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            false,
            false,
        )

    val vehicle3 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "3HGBH41JXMN109188",
                    associationStatus =
                        TransponderNumber("0TXN003").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "DEF456", region = "TX"),
                    vehicleNumber = "80557",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            false,
            false,
        )

    val vehicle4 =
        VehicleWithUserData(
            vehicle =
                Vehicle(
                    id = "4HGBH41JXMN109189",
                    associationStatus =
                        TransponderNumber("0TXN004").let { pin ->
                            AssociationStatus.Associated(
                                accountNumber = 12345L,
                                transponderNumber = pin.value,
                                preClearedStatus = PreClearedStatus.UNKNOWN,
                            )
                        },
                    licensePlate = LicensePlate(number = "GHI789", region = "FL"),
                    vehicleNumber = "80559",
                    serviceType = ServiceType.PREPASS_PLUS,
                ),
            false,
            false,
        )

    val items =
        listOf(
            vehicle1,
            vehicle2,
            vehicle3,
            vehicle4,
        )
    // Four vehicles in one page, indexed 0 to 3 for the markedVehicles setup below.
    val vehicles = PaginatedList(items, false)

    PrePassTheme {
        // selected is items[1], so selectedIndex is 1 and, with isPinned true, only the second row
        // is active. SelectVehicleView reads only markedVehicles.selected, so the pinned list does
        // not change what the rows show.
        SelectVehicleView(
            list = vehicles,
            state = VehicleListLoadState.Success,
            markedVehicles =
                MarkedVehicles(
                    selected = items[1].vehicle,
                    pinned =
                        listOf(
                            items[0].vehicle,
                            items[3].vehicle,
                        ),
                ),
            isPinned = true,
            isPinSelected = true,
        )
    }
}

/**
 * Each vehicle id becomes the lazy key. Keys must be unique within the list, because Compose rejects
 * duplicate keys. Stable keys are also what let animateItem track rows across changes.
 */
internal fun LazyListScope.vehicleItems(
    items: List<VehicleWithUserData>,
    selectedIndex: Int,
    isEditable: Boolean,
    isActive: Boolean,
    onSelect: (VehicleWithUserData) -> Unit,
    onDelete: () -> Unit,
    getFileRef: (VehicleId) -> ReadableFileRef,
    isMarked: (VehicleWithUserData) -> Boolean,
    onEdit: (VehicleWithUserData) -> Unit,
    onShare: (VehicleWithUserData) -> Unit,
    onOpen: (VehicleWithUserData) -> Unit,
) = items.forEachIndexed { index, data ->
    item(key = data.vehicle.id, contentType = VehicleListContentType.VEHICLE) {
        // getFileRef is called inside the item content, so it runs only for rows the lazy list
        // composes. index comes from the same list.items that produced selectedIndex, which keeps
        // the two comparable. contentType lets Compose reuse compositions between vehicle rows.
        RowItemContent(
            data = data,
            ref = getFileRef(VehicleId(data.vehicle.id)),
            isSelected = isMarked(data),
            isEditable = isEditable,
            isActive = isActive && index == selectedIndex,
            onSelect = onSelect,
            onDelete = onDelete,
            onEdit = onEdit,
            onShare = onShare,
            onOpen = onOpen,
        )
    }
}
