/*
 * Renders a collapsible feedback card for the profile area. Tapping the card flips a local
 * expanded flag, and that flag drives both the arrow's rotation animation and the vertical expand
 * and shrink of the body. The body holds a description and a button. Pressing the button first
 * logs an analytics click labeled with the button's text, then runs the caller's onClick. Two
 * previews show the collapsed and expanded starting states.
 */
package com.pribedex.mobile.app.feature.profile.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.feature.profile.analytics.logProfileButtonClick
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Width

@Composable
fun CustomerFeedbackBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    expanded: Boolean = false,
) {
    // The context is captured here because the button's onClick lambda is not composable, so it
    // cannot call stringResource and must resolve the label with context.getString instead.
    val context = LocalContext.current
    // The helper is read from the composition local, so the click handler logs through whatever
    // helper an ancestor provides.
    val analyticsHelper = LocalAnalyticsHelper.current
    // The expanded argument only seeds this flag on first composition. Because remember has no
    // key, a later, different argument leaves the current state as it is, and only taps on the
    // card change it.
    var state by remember {
        mutableStateOf(expanded)
    }

    // The angle animates between 0 and 180 degrees, so the down arrow turns to point up while the
    // body is open and turns back when it closes.
    val rotation by animateFloatAsState(
        if (state) 180f else 0f
    )
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = PrePassTheme.colors.standard.primary,
        contentColor = PrePassTheme.colors.standard.onPrimary
    )

    // The clickable sits on the whole card, so a tap on the header or on the open body's text
    // toggles the state. The button inside consumes its own clicks, so pressing it does not toggle
    // the card.
    Column(
        modifier = modifier
            .background(PrePassTheme.colors.standard.surface, RoundedCornerShape(PrePassTheme.paddings.surrounding.s))
            .testTagWithPrefix(tag = stringResource(id = R.string.drawer_feedback_expandable_card_tag))
            .clickable(
                onClick = { state = !state }
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // The title and the arrow share one full-width box. The title is centered across the whole
        // width and the icon is overlaid at the end, so the icon does not push the title off
        // center.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PrePassTheme.paddings.surrounding.m)
        ) {
            Text(
                text = stringResource(id = R.string.drawer_feedback_header),
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTagWithPrefix(tag = stringResource(id = R.string.drawer_feedback_header_tag)),
                color = PrePassTheme.colors.standard.onSurface,
                textAlign = TextAlign.Center,
                style = PrePassTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // contentDescription is null, so accessibility services treat the arrow as decorative.
            // The rotate modifier applies the animated angle from above.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .testTagWithPrefix(tag = stringResource(id = R.string.drawer_expandable_icon_tag))
                    .align(Alignment.CenterEnd)
                    .rotate(rotation),
                tint = PrePassTheme.colors.standard.onSurface
            )
        }
        // The body is only composed while state is true. Each tween() uses its default duration
        // and easing for both the expand and the shrink.
        AnimatedVisibility(
            visible = state,
            enter = expandVertically(tween()),
            exit = shrinkVertically(tween())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = PrePassTheme.paddings.horizontal.m,
                        end = PrePassTheme.paddings.horizontal.m,
                        bottom = PrePassTheme.paddings.vertical.m
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.drawer_feedback_content),
                    modifier = Modifier
                        .testTagWithPrefix(tag = stringResource(id = R.string.drawer_feedback_content_tag)),
                    color = PrePassTheme.colors.standard.onSurface,
                    textAlign = TextAlign.Center,
                    style = PrePassTheme.typography.bodyMedium
                )

                // The click handler logs first and then calls onClick, so the analytics event is
                // recorded before the caller's action runs.
                Button(
                    modifier = Modifier
                        .padding(
                            top = PrePassTheme.paddings.vertical.l
                        )
                        .fillMaxWidth()
                        .testTagWithPrefix(tag = stringResource(id = R.string.drawer_button_tag)),
                    shape = RoundedCornerShape(PrePassTheme.paddings.surrounding.s),
                    colors = buttonColors,
                    border = BorderStroke(Width.width.dp, PrePassTheme.colors.standard.primary),
                    onClick = {
                        analyticsHelper.logProfileButtonClick(
                            context.getString(R.string.drawer_button_text)
                        )
                        onClick()
                    }) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.drawer_button_text),
                            color = PrePassTheme.colors.standard.onSurface,
                            textAlign = TextAlign.Center,
                            style = PrePassTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview starts from the default expanded = false, showing only the header with the arrow
 * pointing down.
 */
@Preview
@Composable
internal fun CustomerFeedbackBannerCollapsedPreview() {
    PrePassTheme {
        CustomerFeedbackBanner()
    }
}

/**
 * This preview seeds the flag with true, so the body and button show at once. The arrow starts at
 * 180 degrees, because the animation's first value is its target.
 */
@Preview
@Composable
internal fun CustomerFeedbackBannerExpandedPreview() {
    PrePassTheme {
        CustomerFeedbackBanner(
            expanded = true
        )
    }
}
