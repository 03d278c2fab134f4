/*
 * Renders the current-vehicle screen in Jetpack Compose. It shows a title, the selected vehicle's
 * summary with a switch-vehicle link and a start-trip button, and the last decision, all in a
 * scrolling column inside NoInternetBannerScaffold. CurrentVehicleView picks paddings from the
 * tablet and orientation checks and passes them to VehicleSection, which nests VehicleDescription
 * and SwitchVehicleButton. It also passes them to LastDecision, which AnimatedContent swaps
 * whenever state.lastDecision changes. When isActive is false, an overlay slides up with a
 * missing-permissions indicator. Tapping it sets a remembered flag that opens one of two location
 * modals chosen by isEditable, and each modal's callback clears the flag.
 */
@file:JvmName("CurrentVehicleViewKt")

package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.ui.components.NoInternetBannerScaffold
import com.pribedex.mobile.app.core.ui.modal.LocationRequestModal
import com.pribedex.mobile.app.core.ui.modal.MissingPermissionsIndicator
import com.pribedex.mobile.app.core.ui.modal.TSPLocationRequestModal
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.PrepassDivider
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.theme.linkColor
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait
import com.pribedex.mobile.app.libs.designsystem.util.isTablet
import com.pribedex.mobile.app.libs.utility.extensions.formatDisplayName
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Keeps no state except the permission flag. Every displayed value comes from state, and onEdit
 * and onDelete are only forwarded. isActive gates the start-trip button and, when false, also
 * shows the permission overlay.
 */
@Composable
fun CurrentVehicleView(
    isActive : Boolean,
    state: CurrentVehicleState = CurrentVehicleState.EMPTY,
    isEditable: Boolean = true,
    onEdit: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    // Shared side padding for every section: 24dp on a phone in portrait, raised below to 52dp for
    // tablets and landscape.
    var horizontalPadding = 24.dp
    // Only sizes the spacer shown while offline: 48dp on a tablet in portrait, otherwise 24dp.
    var topPadding = 24.dp
    // Set by the missing-permissions indicator and cleared by either modal's callback. remember
    // keeps it across recompositions but not across activity recreation.
    var isPermissionShown by remember { mutableStateOf(false) }

    // Example: a phone held in landscape gets 52dp side padding, while the same phone in portrait
    // keeps 24dp.
    val isLandscapeModeOrIsTablet = isTablet() || isLandscape()
    if (isLandscapeModeOrIsTablet)
        horizontalPadding = 52.dp

    if (isTablet() && isPortrait())
        topPadding = 48.dp

    // Box stacks its children, so the AnimatedVisibility overlay declared after the Column draws
    // on top of the scrolling content.
    Box(
        modifier =
            Modifier
                .testTag(
                    stringResource(com.pribedex.mobile.app.R.string.tag_current_vehicle_screen),
                )
                .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scaffold passes its own connectivity flag into the content lambda, and only the
            // top spacer uses it. VehicleSection below reads state.isInternetAvailable instead, so
            // the two values come from different sources.
            NoInternetBannerScaffold(
                modifierContentPadding = horizontalPadding,
                content = {isInternetAvailable->
                    Column(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(PrePassTheme.colors.standard.background, RectangleShape)
                                .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Online, this spacer has zero height. Offline, it adds topPadding, for
                        // example 48dp on a tablet in portrait.
                        Spacer(
                            modifier = Modifier
                                .height(if (isInternetAvailable) 0.dp else topPadding)
                                .width(horizontalPadding)
                        )
                        Text(
                            text = stringResource(com.pribedex.mobile.app.R.string.current_vehicle_title),
                            modifier =
                                Modifier
                                    .testTagWithPrefix(
                                        tag = "page_title_text",
                                    )
                                    .padding(horizontal = horizontalPadding),
                            style = PrePassTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal),
                            color = PrePassTheme.colors.standard.onBackground,
                        )

                        Spacer(modifier = Modifier.height(36.dp))

                        // Arguments are positional. The view's onDelete fills VehicleSection's
                        // onEdit slot, which drives the start-trip button. The view's onEdit fills
                        // its onDelete slot, which reaches the switch-vehicle link. Reordering
                        // either parameter list changes which callback each control fires.
                        VehicleSection(
                            horizontalPadding,
                            state,
                            onDelete,
                            onEdit,
                            isInternetAvailable = state.isInternetAvailable,
                            isEditable = isEditable,
                            isActive = isActive
                        )

                        Spacer(modifier = Modifier.height(36.dp))

                        // Re-renders LastDecision with a transition each time state.lastDecision
                        // changes. The empty label only affects animation tooling.
                        AnimatedContent(targetState = state.lastDecision, label = "") { lastDecision ->
                            LastDecision(lastDecision, horizontalPadding)
                        }

                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            )
        }

        // The overlay is present only while inactive. It enters by sliding up from a full-height
        // offset using the default spec. It leaves by sliding down over 2000 ms with a
        // FastOutLinearIn curve.
        AnimatedVisibility(
            visible = !isActive,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 2000, easing = FastOutLinearInEasing),
                targetOffsetY = { it },
            ),
        ) {
            // fillMaxSize with Bottom arrangement pins the indicator and any open modal to the
            // bottom edge, above the screen content.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // A tap raises the flag, which stays raised until a modal reports back through its
                // callback.
                MissingPermissionsIndicator {
                    isPermissionShown = true
                }
                if (isPermissionShown){
                    // Editable mode uses LocationRequestModal and read-only mode uses
                    // TSPLocationRequestModal. Both callbacks only clear the flag, and the two
                    // arguments of the TSP callback are ignored.
                    if(isEditable){
                        LocationRequestModal(
                            {
                                isPermissionShown = false
                            }
                        )
                    } else {
                        TSPLocationRequestModal(
                            { _, _ ->
                                isPermissionShown = false
                            }
                        )
                    }
                }
            }
        }
    }

}

/**
 * Sample state: pending vehicle 12345 with plate TEST-123 and a decision with decisionId 1, so
 * LastDecision draws the pull-in image. eventTime is now, so the timestamp text differs on each
 * render. isActive is true, which hides the permission overlay and, with internet on and a vehicle
 * set, enables the start-trip button.
 */
@Preview
@Composable
fun CurrentVehicleViewTabletPortraitPreview() {
    PrePassTheme {
        var state: CurrentVehicleState =
            CurrentVehicleState(
                isInternetAvailable = true,
                selectedVehicle =
                    Vehicle(
                        id = "128199",
                        vehicleNumber = "12345",
                        associationStatus = AssociationStatus.Pending,
                        licensePlate = LicensePlate("TEST-123", "US"),
                        serviceType = ServiceType.UNKNOWN,
                    ),
                lastDecision =
                    LastDecision(
                        vehicleId = "1234",
                        decision = "Decision will be made",
                        pullInReasons = "No Reason",
                        siteName = "Los Angeles, CA",
                        decisionId = 1,
                        eventTime = ZonedDateTime.now(),
                    ),
            )

        CurrentVehicleView(true, state)
    }
}

/**
 * Same sample state and call as the tablet-portrait preview. Nothing here sets a device size or
 * orientation, so the layout branch taken depends on isTablet and isLandscape at render time.
 */
@Preview
@Composable
fun CurrentVehicleViewTabletLandscapePreview() {
    PrePassTheme {
        var state: CurrentVehicleState =
            CurrentVehicleState(
                isInternetAvailable = true,
                selectedVehicle =
                    Vehicle(
                        id = "128199",
                        vehicleNumber = "12345",
                        associationStatus = AssociationStatus.Pending,
                        licensePlate = LicensePlate("TEST-123", "US"),
                        serviceType = ServiceType.UNKNOWN,
                    ),
                lastDecision =
                    LastDecision(
                        vehicleId = "1234",
                        decision = "Decision will be made",
                        pullInReasons = "No Reason",
                        siteName = "Los Angeles, CA",
                        decisionId = 1,
                        eventTime = ZonedDateTime.now(),
                    ),
            )

        CurrentVehicleView(true, state)
    }
}

/**
 * Builds the identical state again. The padding and alignment branches are decided inside the
 * view, not by this function.
 */
@Preview
@Composable
fun CurrentVehicleViewPhonePortraitPreview() {
    PrePassTheme {
        var state: CurrentVehicleState =
            CurrentVehicleState(
                isInternetAvailable = true,
                selectedVehicle =
                    Vehicle(
                        id = "128199",
                        vehicleNumber = "12345",
                        associationStatus = AssociationStatus.Pending,
                        licensePlate = LicensePlate("TEST-123", "US"),
                        serviceType = ServiceType.UNKNOWN,
                    ),
                lastDecision =
                    LastDecision(
                        vehicleId = "1234",
                        decision = "Decision will be made",
                        pullInReasons = "No Reason",
                        siteName = "Los Angeles, CA",
                        decisionId = 1,
                        eventTime = ZonedDateTime.now(),
                    ),
            )

        CurrentVehicleView(true, state)
    }
}

/**
 * Identical body to the other three previews. Only the function name differs.
 */
@Preview
@Composable
fun CurrentVehicleViewPhoneLandscapePreview() {
    PrePassTheme {
        var state: CurrentVehicleState =
            CurrentVehicleState(
                isInternetAvailable = true,
                selectedVehicle =
                    Vehicle(
                        id = "128199",
                        vehicleNumber = "12345",
                        associationStatus = AssociationStatus.Pending,
                        licensePlate = LicensePlate("TEST-123", "US"),
                        serviceType = ServiceType.UNKNOWN,
                    ),
                lastDecision =
                    LastDecision(
                        vehicleId = "1234",
                        decision = "Decision will be made",
                        pullInReasons = "No Reason",
                        siteName = "Los Angeles, CA",
                        decisionId = 1,
                        eventTime = ZonedDateTime.now(),
                    ),
            )

        CurrentVehicleView(true, state)
    }
}

/**
 * Shows a divider, a heading, then one shaded band for the decision. The band holds an image, the
 * decision text with an optional reason and the site name, and a right-aligned timestamp. A blank
 * decision string replaces the band's contents with the no-decision image and message.
 */
@JvmName("LastDecision")
@Composable
internal fun LastDecision(
    it: LastDecision,
    horizontalPadding: Dp,
) {
    // Alignment here is the reverse of VehicleSection's: tablets and landscape center this
    // column's children, while phones in portrait left-align them.
    val isLandscapeModeOrIsTablet = isTablet() || isLandscape()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =
            if (isLandscapeModeOrIsTablet) {
                Alignment.CenterHorizontally
            } else {
                Alignment.Start
            },
    ) {
        // The divider row is inset by horizontalPadding, matching the vehicle section above.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            PrepassDivider()
        }

        // Uses a fixed 24dp horizontal padding whatever horizontalPadding is, plus 32dp above and
        // below.
        Text(
            modifier =
                Modifier
                    .testTagWithPrefix(
                        tag = "previous_decision_title",
                    )
                    .padding(horizontal = 24.dp, vertical = 32.dp),
            text = stringResource(com.pribedex.mobile.app.R.string.current_vehicle_last_decision_title),
            style = PrePassTheme.typography.titleLarge,
            fontWeight = FontWeight.Normal,
            color = PrePassTheme.colors.standard.onBackground,
        )

        // Padding is applied before background. On tablets and landscape the shaded band is
        // therefore inset by horizontalPadding, while on phones in portrait it spans the full
        // width.
        Row(
            modifier =
                (if (isLandscapeModeOrIsTablet) {
                    Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
                } else {
                    Modifier.fillMaxWidth()
                }).background(
                    PrePassTheme.colors.standard.surfaceContainerHigh,
                    RectangleShape,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Assigned only in the non-blank branch, which is the only branch that reads it.
            var decision: String
            val pullInReasons = it.pullInReasons

            // isBlank treats an empty or whitespace-only decision as no decision, and decisionId
            // is ignored in this branch.
            if (it.decision.isBlank()) {
                Image(
                    modifier = Modifier.testTagWithPrefix(tag = "prev_decision_image"),
                    painter = androidx.compose.ui.res.painterResource(id = com.pribedex.mobile.app.R.drawable.no_decision_vertical),
                    contentDescription = "no_decision",
                )
                Spacer(modifier = Modifier.width(24.dp))
                Column {
                    Text(
                        modifier = Modifier.testTagWithPrefix(tag = "prev_decision_title"),
                        text = stringResource(com.pribedex.mobile.app.R.string.current_vehicle_no_decision_text),
                        color = PrePassTheme.colors.standard.onBackground,
                        fontSize = 22.sp,
                        lineHeight = 28.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            } else {
                decision = it.decision

                // Ids 2 and 3 share the follow-signs drawable. Any other id, including negatives,
                // falls back to the no-decision drawable.
                val drawableResId =
                    when (it.decisionId) {
                        0 -> com.pribedex.mobile.app.R.drawable.bypass_vertical
                        1 -> com.pribedex.mobile.app.R.drawable.pullin_vitical
                        2 -> com.pribedex.mobile.app.R.drawable.follow_signs_vertical
                        3 -> com.pribedex.mobile.app.R.drawable.follow_signs_vertical
                        else -> com.pribedex.mobile.app.R.drawable.no_decision_vertical
                    }

                // The descriptions do not mirror the drawables one to one. For example, decisionId
                // 3 draws follow_signs_vertical but is described as follow_transponder.
                Image(
                    modifier = Modifier.testTagWithPrefix(tag = "prev_decision_image"),
                    painter = painterResource(drawableResId),
                    contentDescription = when (it.decisionId) {
                        0 -> "bypass"
                        1 -> "pull_in"
                        2 -> "follow_signs"
                        3 -> "follow_transponder"
                        else -> "no_decision"
                    },
                )

                Spacer(modifier = Modifier.width(24.dp))
                // This column and the timestamp column both use weight 1f, so they split the width
                // left after the image and the 24dp spacer equally. The decision text truncates
                // with an ellipsis after two lines.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.testTagWithPrefix(tag = "previous_decision_text"),
                        text = decision.formatDisplayName(),
                        color = PrePassTheme.colors.standard.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = PrePassTheme.typography.titleMedium,
                    )

                    //Reason for decision
                    if(it.decisionId!=0 && !pullInReasons.isNullOrEmpty()){
                        // Reached only when decisionId is not 0 and pullInReasons is neither null
                        // nor empty. Bypass decisions therefore never show a reason, while a
                        // whitespace-only reason still prints.
                        Spacer(modifier = Modifier.height(Spacing.Vertical.xs))
                        Text(
                            modifier = Modifier.testTagWithPrefix(tag = "prev_decision_reason_text"),
                            text = pullInReasons,
                            color = PrePassTheme.colors.standard.onBackground,
                            style = PrePassTheme.typography.bodySmall,
                        )
                    }

                    //site name
                    Text(
                        modifier = Modifier.testTagWithPrefix(tag = "prev_decision_site_name_text"),
                        text = it.siteName,
                        color = PrePassTheme.colors.standard.onBackground,
                        fontWeight = FontWeight.ExtraLight,
                        maxLines = 2,
                        style = PrePassTheme.typography.bodyMedium,
                    )
                }

                // End alignment with end padding Spacing.Horizontal.m pushes the timestamp to the
                // band's right edge. The bottom padding is Spacing.Vertical.xl minus 4dp.
                Column(
                    modifier = Modifier
                        .padding(end = Spacing.Horizontal.m, bottom = Spacing.Vertical.xl - 4.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    //timestamp
                    Text(
                        modifier = Modifier.testTagWithPrefix(tag = "prev_decision_time_stamp_text"),
                        text = it.eventTime?.let { eventTime ->
                            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm", Locale.US)
                                .withZone(ZoneId.systemDefault()) // Automatically uses user's time zone
                            // The shift to the device's zone happens in atZone: an event at 14:05
                            // UTC shows as 09:05 on a device set to UTC−5. The pattern is 24-hour
                            // with Locale.US. A null eventTime skips the let, and orEmpty yields
                            // empty text.
                            val instant = eventTime.toInstant()
                            instant.atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter)
                        }.orEmpty(),
                        color = PrePassTheme.colors.standard.onBackground,
                        fontWeight = FontWeight.ExtraLight,
                        maxLines = 1,
                        style = PrePassTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Renders an underlined, link-colored label. The caller's modifier goes on the Text, so only the
 * label's bounds respond to taps. horizontalAlignment positions the label within a full-width row.
 */
@Composable
internal fun SwitchVehicleButton(
    onEdit: () -> Unit,
    horizontalAlignment: Arrangement.Horizontal = Arrangement.Start,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
        Modifier.fillMaxWidth(),
        horizontalArrangement = horizontalAlignment,
    ) {

        Text(
            modifier =
            modifier
                .testTagWithPrefix(
                    tag = "switch_vehicle_button",
                ).clickable {
                    onEdit()
                },
            text = stringResource(com.pribedex.mobile.app.R.string.current_vehicle_switch_vehicle),
            fontWeight = FontWeight.Normal,
            style = PrePassTheme.typography.bodySmall.copy(textDecoration = TextDecoration.Underline),
            color = PrePassTheme.colors.linkColor,
        )
    }
}

/**
 * Lays out a truck image beside the vehicle number, a VIN line, a plate line and, when editable,
 * the switch-vehicle link. Missing vehicle fields become empty strings, so with no selected
 * vehicle the labels appear with blank values.
 */
@Composable
internal fun VehicleDescription(
    state: CurrentVehicleState,
    onDelete: () -> Unit,
    isEditable: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // requiredWidth and requiredHeight force 102dp even if the parent offers less space. Crop
        // fills that square, and clip rounds its corners to 4dp.
        Image(
            painter = painterResource(id = com.pribedex.mobile.app.R.drawable.truck_2),
            contentDescription = "Truck Image",
            modifier =
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .requiredWidth(102.dp)
                    .requiredHeight(102.dp)
                    .testTagWithPrefix(tag = "vehicle_image"),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(Spacing.Horizontal.s + 4.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The current_vehicle_truck resource receives the vehicle number as its format
            // argument.
            Text(
                modifier =
                    Modifier
                        .testTagWithPrefix(tag = "vehicle_id_text"),
                text = stringResource(com.pribedex.mobile.app.R.string.current_vehicle_truck, state.selectedVehicle?.vehicleNumber ?: ""),
                style = PrePassTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = PrePassTheme.colors.standard.onBackground,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Label and value are two styled spans in one Text: the label in onSurfaceVariant and
            // the value in onBackground. The value shown on this line is selectedVehicle.id.
            Text(
                modifier = Modifier.testTagWithPrefix(tag = "vin_text"),
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = PrePassTheme.colors.standard.onSurfaceVariant)) {
                        append(stringResource(com.pribedex.mobile.app.R.string.current_vehicle_vin))
                    }
                    withStyle(style = SpanStyle(color = PrePassTheme.colors.standard.onBackground)) {
                        append(state.selectedVehicle?.id ?: "")
                    }
                },
                fontWeight = FontWeight.Normal,
                style = PrePassTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(4.dp))

            // Null if there is no vehicle or no license plate. Either case prints the plate label
            // with nothing after it.
            val plate = state.selectedVehicle?.licensePlate?.number
            Text(
                modifier = Modifier.testTagWithPrefix(tag = "plate_text"),
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = PrePassTheme.colors.standard.onSurfaceVariant)) {
                        append(stringResource(com.pribedex.mobile.app.R.string.current_vehicle_plate))
                    }
                    withStyle(style = SpanStyle(color = PrePassTheme.colors.standard.onBackground)) {
                        append(plate ?: "")
                    }
                },
                fontWeight = FontWeight.Normal,
                style = PrePassTheme.typography.bodySmall,
            )

            // A width-only spacer in a Column adds no height but keeps the column at least 101dp
            // wide.
            Spacer(modifier = Modifier.width(101.dp))

            Spacer(modifier = Modifier.height(Spacing.Vertical.l))

            // The link gets this function's onDelete as its click handler. Through the positional
            // call in CurrentVehicleView, that is the view's onEdit.
            if(isEditable){
                SwitchVehicleButton(onDelete, Arrangement.Start)
            }

        }
    }
}

/**
 * Stacks the vehicle description and the start-trip button. isInternetAvailable arrives as its own
 * argument rather than from state, and together with isActive and a selected vehicle it decides
 * whether the button is enabled.
 */
@JvmName("VehicleSection")
@Composable
internal fun VehicleSection(
    horizontalPadding: Dp,
    state: CurrentVehicleState,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    isInternetAvailable: Boolean,
    isEditable: Boolean,
    isActive : Boolean
) {
    // Tablets and landscape left-align the description row. Phones in portrait center it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =
            if (isTablet() || isLandscape()) {
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            },
    ) {
        // The trailing 130dp spacer widens this row. When it is centered on a phone, the
        // description therefore sits 65dp left of center, provided the row fits.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VehicleDescription(state, onDelete, isEditable)
            Spacer(modifier = Modifier.width(130.dp))
        }

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier =
                Modifier
                    .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the 16dp spacer above, this places the button 48dp below the
            // description.
            Spacer(modifier = Modifier.height(32.dp))

            // Example: active and online with a vehicle selected enables the button. Going
            // offline, clearing selectedVehicle or isActive becoming false each disables it.
            val isButtonEnabled = isActive && isInternetAvailable && state.selectedVehicle != null
            // onClick calls this section's onEdit, which CurrentVehicleView fills with its own
            // onDelete.
            PrePassButton(
                onClick = { onEdit() },
                modifier =
                    Modifier
                        .testTagWithPrefix(
                            tag = "start_trip_button",
                        )
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                enabled = isButtonEnabled,
                contentPadding = PaddingValues(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            ){}
        }
    }
}
