/*
 * Draws a full-width deep-blue pin button inside a card, with the card's position taken from a
 * float offset and its label switching between the pinned and pin-vehicle text. PinAction chooses
 * the label, height and offset, then hands a styled, clickable modifier to PinComposable.
 * PinComposable only lays out the icon and the text. A click first logs a UX button event with the
 * same label, then runs the caller's onPinAction.
 */
@file:JvmName("PinActionKt")

package com.pribedex.mobile.app.feature.vehicle.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.colorDeepBlue
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import kotlin.math.roundToInt

@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun PinAction(
    isPinned: Boolean,
    onPinAction: () -> Unit,
    expanded: Boolean = false,
    offset: Float,
) {

    // Read during composition because the click lambda below runs outside composition and cannot
    // read composition locals itself.
    val analyticsHelper = LocalAnalyticsHelper.current

    // The same string is shown on the button and sent as the analytics label, so both always
    // follow isPinned.
    val buttonClickable = if (isPinned) stringResource(id = R.string.pinned) else stringResource(
        id = R.string.pin_vehicle
    )
    // The heights are in dp: 83 on phones and 112 on other devices, applied below through
    // height(cardHeight.dp).
    val cardHeight = if (isPhone()) 83f else 112f

    /*
        Represents whether the card's content is expanded. The state starts at the given expanded value
        and targets the opposite one.
     */
    val expandedState = remember { MutableTransitionState(expanded).apply { targetState = !expanded } }

    // This value is a key of the remember below, so a rotation rebuilds the offset lambda with the
    // new axis.
    val isLandscape = isLandscape()

    /*
    All Animations
     */

    val transition = rememberTransition(transitionState = expandedState, label = "cardTransition")

    // Animation for the card's offset; the target depends on the expanded parameter, not on the transition state.
    val cardOffset = transition.animateFloat(
        transitionSpec = { tween(300) },
        label = "cardOffsetTransition"
    ) {
        // With an offset of 210, a collapsed card targets -210 and an expanded card targets 0.
        if (expanded) 0f else -offset
    }

    // Moves the card horizontally in landscape and vertically otherwise.
    val cardContentOffset: Density.() -> IntOffset = remember(
        isLandscape,
        cardOffset
    ) {
        {
            // The animated value is read inside the lambda, so it is taken during placement and
            // the rounded number is used as pixels. For example, -210.4 rounds to -210 and gives
            // IntOffset(0, -210) in portrait.
            val offsetPx = cardOffset.value.roundToInt()
            if (isLandscape) IntOffset(offsetPx, 0) else IntOffset(0, offsetPx)
        }
    }

    Card(
        modifier = Modifier
            .offset(cardContentOffset)
            .pointerInput(Unit) {
                // The handler is empty: drags over the card are detected and consumed without
                // moving anything.
                detectDragGestures { _, _ -> }
            },
        shape = remember { RoundedCornerShape(0) }
    ) {
        // Clicks are attached to the inner content rather than the Card, so the tappable area is
        // the coloured band of cardHeight.
        PinComposable(
            modifier = Modifier
                .background(
                    colorDeepBlue,
                    shape = RectangleShape
                )
                .height(cardHeight.dp)
                .fillMaxWidth()
                .clickable(onClick = {
                    analyticsHelper.trackUxEvent(CommonUxEvent.ButtonEvent(12, buttonClickable, "select_vehicle_screen"))
                    onPinAction()
                })
                .testTagWithPrefix(tag = stringResource(id = R.string.pin_interactions__pin_vehicle_on_device)),
            buttonClickable
        )
    }
}

@Preview
@Composable
fun PinActionPinnedPreview() {
    // The expanded preview makes the card target an offset of 0.
    PinAction(true, {}, true, 210f)
}

@Preview
@Composable
fun PinActionUnpinnedPreview() {
    // The collapsed preview makes the card target an offset of -210.
    PinAction(false, {}, false, 210f)
}

@Composable
internal fun PinComposable(
    modifier: Modifier = Modifier,
    name: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 24dp pin icon, with a 12dp gap below separating it from the label.
        Image(
            painterResource(id = R.drawable.ic_pin),
            "",
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.height(12.dp))
        // White 16sp text drawn over the deep-blue background that the caller's modifier supplies.
        Text(text = name, color = Color.White, fontSize = 16.sp)
    }
}
