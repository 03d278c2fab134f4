/*
 * Draws one vehicle row as a Compose card with a pin strip, a vehicle image box, three text rows
 * for the vehicle number, id and plate, and one action button. The caller's VehicleWithUserData
 * shapes most of the layout. Its isSelected picks a See Trips button over a Check in button and
 * turns off the slide offset and drag handling, and its isPinned adds the green strip and a blue
 * image border. The separate isSelected parameter is read only by the offset animation, which
 * pushes the card down by itemHeight. Vertical drags on an unselected card end in onClick or
 * onLongClick, and each button logs an analytics event before calling its callback.
 */
package com.pribedex.mobile.app.feature.vehicle.components

import android.annotation.SuppressLint

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.file.ReadableFileRef
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.feature.vehicle.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButtonDefaults
import com.pribedex.mobile.app.libs.designsystem.component.PrePassOutlinedButton
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.theme.colorDeepBlue
import com.pribedex.mobile.app.libs.designsystem.theme.colorOliveGreen
import com.pribedex.mobile.app.libs.designsystem.theme.colorScrim
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait
import com.pribedex.mobile.app.libs.designsystem.util.isTablet

import kotlin.math.roundToInt

/**
 * Lint flags animateFloat blocks that ignore the transition's target state argument. The offset
 * block below ignores it and reads isSelected instead, so the warning is suppressed for this
 * function.
 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun VehicleListItem(
    vehicle: VehicleWithUserData,
    photoFile: ReadableFileRef = ReadableFileRef.None,
    isSelected: Boolean = false,
    showDivider: Boolean = false,
    isHighlighted: Boolean =false,
    isExpanded: Boolean = false,
    itemHeight: Float = 0f,
    onClick: () -> Unit = { },
    onLongClick: () -> Unit = { },
    onCheckedChange: (vehicle: VehicleWithUserData) -> Unit = { },
    onMoreClick: () -> Unit = { },
) {
    val mContext = LocalContext.current
    // Analytics helper from the composition local, used by both button click handlers to log a UX
    // event before the caller's callback runs.
    val analyticsHelper = LocalAnalyticsHelper.current
    val colorScheme = PrePassTheme.colors.standard
    // Drives three layout choices below: the row's horizontal padding, the text column's side
    // padding, and, through isPhonePortrait, the button padding.
    val isTabletDevice = isTablet()
    // Both drawables are fixed resources and are not chosen from the vehicle's data, so every row
    // shows the same images.
    val vehicleImageDef = R.drawable.vehicle_type_default
    val vehicleImageDepal2 = R.drawable.vehicle_type_semi_top_pull_trailer_1

    // remember has no key, so this state is built from isSelected only in the first composition,
    // starting at that value and aiming at its opposite. Later changes to isSelected do not update
    // it.
    val transitionState = remember {
        MutableTransitionState(isSelected).apply { targetState = !isSelected }
    }

    // The transition only feeds cardOffsetTransition; the label names it in animation tooling.
    val transition = rememberTransition(transitionState, label = "cardTransition")

    // The target ignores the transition state and follows isSelected directly
    val cardOffsetTransition by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 300) },
        label = "cardOffsetTransition"
    ) {
        // Yields a vertical offset in pixels. With itemHeight 120.6 and isSelected true,
        // roundToInt below places the card 121 px lower; with isSelected false it sits at 0.
        if (isSelected) itemHeight else 0f
    }
    // Zero percent corners make a square card; remember keeps one shape instance across
    // recompositions.
    val cardShape = remember {
        RoundedCornerShape(0)
    }

    // Tablets get a fixed 70 dp horizontal padding for the content row, and phones get the theme's
    // medium horizontal padding.
    val contentPadding =
        if (isTabletDevice) 70.dp else PrePassTheme.paddings.horizontal.m
    // Only a phone row without a divider gets 12 dp, and every other case gets 36 dp. The value is
    // used for both the start and the end padding of the text column.
    val subContentStartPadding =
        if (!isTabletDevice && !showDivider) 12.dp else 36.dp

    // The offset and drag handling are attached only while the vehicle's own isSelected flag is
    // false. A selected vehicle's card gets a plain Modifier, so it neither slides nor reacts to
    // vertical drags, whatever the isSelected parameter says.
    val cardModifier = Modifier
        .then(if (!vehicle.isSelected) {
            Modifier
                .offset {
                    // The lambda form of offset reads the animated value during placement, so
                    // animation frames move the card without recomposing it. The x offset stays 0.
                    IntOffset(
                        0,
                        cardOffsetTransition.roundToInt()
                    )
                }.pointerInput(Unit) {
                    // The drag is summed over the gesture and acted on once when it ends. An
                    // upward total (negative amount) calls onClick. A downward total calls
                    // onLongClick.
                    var totalDrag = 0f
                    // pointerInput keyed on Unit starts this block once, so it keeps the onClick
                    // and onLongClick captured at that first start. A total of exactly 0 calls
                    // neither callback, and because no onDragCancel is passed, a cancelled drag
                    // calls nothing. For example, drag steps of -30 and +10 sum to -20, so onClick
                    // runs.
                    detectVerticalDragGestures(
                        onDragStart = { totalDrag = 0f },
                        onDragEnd = {
                            if (totalDrag < 0) onClick() else if (totalDrag > 0) onLongClick()
                        }
                    ) { _, dragAmount ->
                        totalDrag += dragAmount
                    }

                }
        } else {
            Modifier
        })

    Card(
        modifier = cardModifier,
        shape = cardShape,
    ) {
        // Unpacked once for the content below. isVehicleSelected is the vehicle's flag, not the
        // isSelected parameter.
        val vehicleItem = vehicle.vehicle
        val isPinned = vehicle.isPinned
        val isVehicleSelected = vehicle.isSelected

        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // A pinned vehicle that is also selected loses the strip but keeps the blue image
            // border, as the pinned preview shows.
            if (isPinned && !isVehicleSelected) {
                // A fixed 95 by 30 dp green column with the pin icon centered in it.
                Column(
                    modifier = Modifier
                        .background(color = colorOliveGreen, shape = RectangleShape)
                        .height(95.dp)
                        .width(30.dp)
                        .testTagWithPrefix(stringResource(R.string.test_tag_vehicle_pin)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IconButton(
                        modifier = Modifier
                            .size(24.dp),
                        onClick = { }

                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_pin_icon),
                            contentDescription = ""
                        )
                    }
                }
            }
            // Fills the width left after the optional strip and holds the image box, the text
            // column and the button in order.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(color = colorScheme.background, shape = RectangleShape)
                    .padding(
                        horizontal = contentPadding,
                        vertical = PrePassTheme.paddings.vertical.m
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 75 dp square is clipped first to 4 percent rounded corners and then to the
                // theme's small shape. The background is drawn after both clips, so it follows
                // them. The 2 dp border turns deep blue only for pinned vehicles.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4))
                        .width(75.dp)
                        .height(75.dp)
                        .clip(PrePassTheme.shapes.small)
                        .background(
                            shape = RectangleShape, color = colorScheme.surfaceContainerLowest
                        )
                        .border(
                            width = 2.dp,
                            color = if (isPinned) colorDeepBlue else colorScheme.surfaceContainerHigh,
                            shape = PrePassTheme.shapes.small

                        )
                ) {
                    // Both images carry the same test tag, so a test lookup by that tag matches
                    // two nodes.
                    Image(
                        painter = painterResource(id = vehicleImageDef),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(19.dp)
                            .height(24.dp)
                            .testTagWithPrefix(stringResource(
                                    id = R.string.test_tag_vehicle_image
                                )
                            )
                    )
                    // Anchored at the start edge and drawn after the first image, so it covers any
                    // part of it that overlaps.
                    Image(
                        painter = painterResource(id = vehicleImageDepal2),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .width(63.3.dp)
                            .height(46.8.dp)
                            .testTagWithPrefix(stringResource(
                                    id = R.string.test_tag_vehicle_image
                                )
                            )
                    )

                }
                // True only on a non-tablet device in portrait; it selects the tighter 24 by 12 dp
                // button padding below.
                val isPhonePortrait = !isTabletDevice && isPortrait()
                // weight 1f gives the text column all the width between the image box and the
                // button, so long values are ellipsized instead of pushing the button out.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(
                            start = subContentStartPadding,
                            end = subContentStartPadding
                        )
                ) {
                    Row(
                        modifier = Modifier.padding(bottom = Spacing.Vertical.xs),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .testTagWithPrefix("vehicle_id_label"
                                )
                                .padding(end = 2.dp),
                            text = stringResource(R.string.vehicle_id_),
                            color = colorScheme.onBackground,
                            style = PrePassTheme.typography.labelLarge,
                            fontWeight = FontWeight.Bold
                        )
                        // A null vehicleNumber shows as empty text. StartEllipsis cuts the
                        // beginning of a value too long for one line, so its last characters stay
                        // visible.
                        Text(
                            modifier = Modifier
                                .testTagWithPrefix("vehicle_id_id"
                                ),
                            text = vehicleItem.vehicleNumber.orEmpty(),
                            color = colorScheme.onBackground,
                            style = PrePassTheme.typography.labelLarge,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.StartEllipsis,
                            maxLines = 1

                        )
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label and a trailing space are built as one string, so the value
                        // that follows is spaced apart from it.
                        Text(
                            modifier = Modifier
                                .testTagWithPrefix(stringResource(R.string.test_tag_vehicle_id)
                                ),
                            text = buildString {
                                append(stringResource(R.string.unit_id))
                                append(" ")
                            },
                            color = colorScheme.onBackground,
                            style = PrePassTheme.typography.labelMedium,
                            fontWeight = FontWeight.Normal
                        )
                        // weight 1f lets this value take the row's leftover width and ellipsize at
                        // its start on one line.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .testTagWithPrefix(stringResource(R.string.test_tag_vehicle_plate_number)
                                ),
                            text = vehicleItem.id,
                            color = colorScheme.onBackground,
                            style = PrePassTheme.typography.labelMedium,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.StartEllipsis,
                            maxLines = 1
                        )

                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Builds the label, a space, the region and a space. The preview data
                        // gives the label followed by " USA ", with "BW-RJ-1040" in the next text.
                        Text(
                            modifier = Modifier
                                .testTagWithPrefix(stringResource(R.string.test_tag_vehicle_id_with_line_break)
                                ),
                            text = buildString {
                                append(stringResource(R.string.plate_number))
                                append(" ")
                                append(vehicleItem.licensePlate.region)
                                append(" ")
                            },
                            color = colorScheme.onBackground,
                            style = PrePassTheme.typography.labelMedium,
                            fontWeight = FontWeight.Normal

                        )
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .testTagWithPrefix(stringResource(R.string.test_tag_vehicle_unit_id)
                                ),
                            text = vehicleItem.licensePlate.number,
                            color = colorScheme.onBackground,
                            style = PrePassTheme.typography.labelMedium,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.StartEllipsis,
                            maxLines = 1

                        )

                    }
                }
                // The vehicle's own flag picks the button: selected vehicles get the outlined See
                // Trips button, all others get Check in.
                if (isVehicleSelected) {
                    // Copies the design system's outlined colors with the content color set to
                    // Material's filled button container color. The result colors both the text
                    // and the border.
                    val customButtonColorsOutline = PrePassButtonDefaults.outlinedButtonColors().copy(
                        contentColor = ButtonDefaults.buttonColors().containerColor
                    )
                    // The click logs a ButtonEvent with the screen name first and then calls
                    // onMoreClick, so the event is recorded before any navigation the callback
                    // starts.
                    PrePassOutlinedButton(
                        onClick = {
                            analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, "See Trips", "select_vehicle_screen"))
                            onMoreClick()
                        },
                        colors = PrePassButtonDefaults.outlinedButtonColors().copy(
                            contentColor = customButtonColorsOutline.contentColor
                        ),
                        border = PrePassButtonDefaults.outlinedButtonBorder(
                            true,
                            customButtonColorsOutline
                        ),
                        contentPadding = if (isPhonePortrait) {
                            // Phone-portrait padding; every other device uses Material's default
                            // button content padding.
                            PaddingValues(horizontal = 24.dp, vertical = 12.dp)
                        } else {
                            ButtonDefaults.ContentPadding
                        },
                    ) {
                        Text(text = "See Trips")
                    }
                } else {
                    // Enabled only when both isHighlighted and isExpanded are true, so with the
                    // default arguments the button is disabled. A click logs the event and then
                    // passes the whole VehicleWithUserData to onCheckedChange.
                    PrePassButton(
                        modifier = Modifier
                            .shadow(
                                elevation = 2.dp,
                                clip = true,
                                ambientColor = colorScrim,
                                spotColor = colorScrim
                            )
                            .testTagWithPrefix(stringResource(R.string.test_tag_lb_btn_confirmation)
                            ),
                        enabled = isHighlighted && isExpanded,
                        onClick = {
                            analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, "Check in", "select_vehicle_screen"))
                            onCheckedChange(vehicle)
                        },
                        contentPadding = if (isPhonePortrait) PaddingValues(horizontal = 24.dp, vertical = 12.dp) else ButtonDefaults.ContentPadding

                    ) {
                        // The button label is a literal string, not a string resource like the
                        // other labels.
                        Text(text = "Check in")
                    }
                }
            }
        }
    }
}


/**
 * Unselected, unpinned vehicle with default arguments: shows the Check in button disabled, no pin
 * strip, and a zero offset.
 */
@Preview
@Composable
fun VehicleListItemPreview() {
    PrePassTheme {
        VehicleListItem(
            VehicleWithUserData(
                vehicle = Vehicle(
                    id = "55554",
                    associationStatus = AssociationStatus.Pending,
                    vehicleNumber = "342342",
                    licensePlate = LicensePlate(
                        number = "BW-RJ-1040",
                        region = "USA"
                    ),
                    serviceType = ServiceType.UNKNOWN
                ),
                isSelected = false,
                isPinned = false
            ), showDivider = false
        )
    }
}

/**
 * The vehicle's isSelected is true while the isSelected parameter keeps its false default. The
 * preview therefore shows See Trips, has no drag handling, and stays at a zero offset.
 */
@Preview
@Composable
fun VehicleListItemSelectedPreview() {
    PrePassTheme {
        VehicleListItem(
            VehicleWithUserData(
                vehicle = Vehicle(
                    id = "55554",
                    associationStatus = AssociationStatus.Pending,
                    vehicleNumber = "342342",
                    licensePlate = LicensePlate(
                        number = "BW-RJ-1040",
                        region = "USA"
                    ),
                    serviceType = ServiceType.UNKNOWN
                ),
                isSelected = true,
                isPinned = false
            ), showDivider = false
        )
    }
}

/**
 * Pinned and selected together: the strip is hidden because the vehicle is selected, but the image
 * border still turns deep blue.
 */
@Preview
@Composable
fun VehicleListItemPinnedPreview() {
    PrePassTheme {
        VehicleListItem(
            VehicleWithUserData(
                vehicle = Vehicle(
                    id = "55554",
                    associationStatus = AssociationStatus.Pending,
                    vehicleNumber = "342342",
                    licensePlate = LicensePlate(
                        number = "BW-RJ-1040",
                        region = "USA"
                    ),
                    serviceType = ServiceType.UNKNOWN
                ),
                isSelected = true,
                isPinned = true
            ), showDivider = false
        )
    }
}
