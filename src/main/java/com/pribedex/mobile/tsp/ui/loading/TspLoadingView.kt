/*
 * Shows a loading screen with an arc-shaped progress bar around a logo and two lines of text.
 * TspLoadingView sets a test-tag prefix scope, a full-size background with safe-drawing insets and
 * extra top padding in landscape, then passes a progress value to ArcProgressbar. ArcProgressbar
 * animates toward that value and draws it as degrees of arc over a fixed halo, with DisplayImage
 * and DisplayText stacked in the middle. Progress is measured in degrees of sweep, not as a 0–1
 * fraction, and any value above maxProgress draws as a full bar.
 */
package com.pribedex.mobile.tsp.ui.loading

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorBlueGrayLight
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape

/**
 * Draws a halo arc of maxProgress degrees and, over it, a coloured arc whose sweep animates toward
 * progress over durationMillis. With the defaults, progress 180f animates to a 180-degree sweep
 * out of 198, and 250f stops at 198. The canvas is rotated by twice (haloAngle - 90), so both arcs
 * start at haloAngle plus that rotation. With haloAngle 180 this is 180 + 180, the 0-degree
 * position, and the arcs sweep clockwise from there.
 */
@Suppress("LongParameterList")
@Composable
@JvmName("invokeArcProgressbar")
internal fun ArcProgressbar(
    progress: Float,
    progressSize: Dp = 250.dp,
    strokeWidth: Dp = 6.dp,
    durationMillis: Int = 1000,
    progressColor: Color = Color.Unspecified,
    haloColor: Color = colorBlueGrayLight,
    haloAngle: Float = 180f,
    maxProgress: Float = 198f
) {
    // Starts at 1f rather than at progress, so on first composition the arc grows from a 1-degree
    // sweep instead of appearing already filled.
    var progressTarget by remember { mutableFloatStateOf(1f) }
    val haloDeviation = haloAngle - 90f

    // rotation starting angle
    val rotation: Float = haloDeviation * 2f


    // Follows progressTarget. Each new target starts a tween from the current animated value, so a
    // progress change in mid-animation continues without a jump.
    val angleProgress by
    animateFloatAsState(
        targetValue = progressTarget,
        animationSpec = tween(durationMillis = durationMillis),
        label = "",
    )

    // Keyed on progress, so the target is set when this enters composition and again whenever
    // a later progress value arrives, retargeting the animation.
    LaunchedEffect(progress) { progressTarget = progress }

    Box(
        modifier = Modifier.testTag(stringResource(id = R.string.content_desc_connecting_to_tollbox)),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier =
            Modifier
                .testTagWithPrefix("progress_bar")
                .size(progressSize),
            onDraw = {
                rotate(rotation) {
                    // background halo arc
                    drawArc(
                        color = haloColor,
                        startAngle = haloAngle,
                        sweepAngle = maxProgress,
                        useCenter = false,
                        style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
                    )
                    // animated progress arc drawn over the halo
                    if (progress > 0f) {
                        // The check above uses the raw progress, not the animated value, so a
                        // progress of 0 or less hides this arc at once while the halo stays. The
                        // sweep is capped at maxProgress so it never runs past the end of the
                        // halo.
                        drawArc(
                            color = progressColor,
                            startAngle = haloAngle,
                            sweepAngle = angleProgress.coerceAtMost(maxProgress),
                            useCenter = false,
                            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
                        )
                    }
                }
            },
        )

        // Laid over the canvas in the same Box, holding the logo and text centred on the arc.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .size(progressSize),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // DisplayImage carries its own 48 dp top padding, which together with the 28 dp spacer
            // shifts the centred logo-and-text group downward.
            DisplayImage()
            Spacer(modifier = Modifier.height(28.dp))
            DisplayText()
        }
    }
}


/**
 * Renders the logo drawable at 112 by 72 dp inside a column padded 48 dp from the top. A tint of
 * Color.Unspecified leaves the drawable's own colours untouched.
 */
@Composable
@JvmName("invokeDisplayImage")
internal fun DisplayImage() {
    Column(
        modifier = Modifier.padding(top = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_tollbox_logo_rectangle),
            contentDescription = "Logo",
            modifier = Modifier
                .testTagWithPrefix("logo")
                .size(112.dp, 72.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Stacks the 16 sp connecting message, stretched to full width so it centres across the column,
 * above a 12 sp do-not-close notice, 16 dp apart. With Color.Unspecified, each Text takes its
 * colour from the surrounding text style and content colour.
 */
@Composable
@JvmName("invokeDisplayText")
internal fun DisplayText() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.loading_connecting_with_tollBox),
            modifier = Modifier
                .testTagWithPrefix("connecting_text")
                .fillMaxWidth(),
            fontSize = 16.sp,
            color = Color.Unspecified,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.loading_do_not_close_the_app),
            modifier = Modifier.testTagWithPrefix("do_not_close_text"),
            fontSize = 12.sp,
            color = Color.Unspecified,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Uses progress 100f, which draws a 100-degree sweep of the 198-degree halo.
 */
@Preview
@Composable
@JvmName("invokeLandscapePreview")
internal fun TSPLoadingScreenLandscapePreview() {
    PrePassTheme {
        ArcProgressbar(progress = 100f)
    }
}

/**
 * Uses progress 50f, which draws a 50-degree sweep.
 */
@Preview
@Composable
@JvmName("invokePortraitPreview")
internal fun TspLoadingScreenPortraitPreview() {
    PrePassTheme {
        ArcProgressbar(progress = 50f)
    }
}

/**
 * While isLoading is true, the arc follows progress (in degrees, default 180f). When it is false,
 * the arc is driven with 100f, whatever progress holds.
 */
@Composable
fun TspLoadingView(
    isLoading: Boolean = true,
    progress: Float = 180f
) {

    // Sets the prefix scope under which the testTagWithPrefix calls in ArcProgressbar,
    // DisplayImage and DisplayText are made.
    WithTestTagPrefix("tsp_loading_screen") {
        // Adds top space in landscape only, applied after the safe-drawing insets in the modifier
        // chain.
        val topPadding = if (isLandscape()) 50.dp else 0.dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PrePassTheme.colors.standard.background, RectangleShape)
                .windowInsetsPadding(WindowInsets.safeDrawingNoIme())
                .padding(top = topPadding)
                .testTag(stringResource(id = R.string.content_desc_loading_screen)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ArcProgressbar(
                progress = if (isLoading) progress else 100f
            )
        }
    }
}
