/*
 * Wraps caller content in a full-screen overlay whose layout depends on the device. On phones the
 * content fills the whole screen. In landscape, a Row puts the content on the left half and an
 * empty overlay box on the right half. In other cases, a Column puts the overlay box on the top
 * half and the content on the bottom half. Each branch remembers its own scaffold state from the
 * full-screen preset visuals and passes it, with the alpha, to TransparentOverlayScreenScaffold,
 * which paints black at that alpha behind the padded content.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.snackbar.PrePassSnackbarHost
import com.pribedex.mobile.app.libs.designsystem.component.PrePassScaffold
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.theme.contentColorFor
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPhone

@Composable
fun OverlayScreenScaffold(alpha: Float, content: @Composable () -> Unit) {
    // All three branches share these visuals, and their contentCustomInsets flag decides how the
    // content is padded.
    val visuals = ScaffoldVisualsPreset.FullScreen.visuals
    // isPhone is checked first, so a phone in landscape still gets the single full-screen
    // scaffold.
    when {
        isPhone() -> {
            val scaffoldState = rememberAppScaffoldState(visuals = visuals)
            TransparentOverlayScreenScaffold(
                modifier = Modifier.fillMaxSize(),
                state = scaffoldState,
                content = content,
                alpha = alpha
            )
        }
        // On larger screens the scaffold takes one half, the other half is a translucent overlay.
        isLandscape() -> {
            // Both children get weight 1f, so they split the width equally; an 800dp-wide screen
            // gives each 400dp.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val scaffoldState = rememberAppScaffoldState(visuals = visuals)
                TransparentOverlayScreenScaffold(
                    modifier = Modifier.weight(1f),
                    state = scaffoldState,
                    content = content,
                    alpha = alpha
                )
                // No alpha is passed here, so the box draws with the default 0f, which is fully
                // transparent black.
                TranslucentOverlay(modifier = Modifier.weight(1f))
            }
        }
        else -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is declared before the scaffold, so the overlay takes the upper half and
                // the content takes the lower half.
                TranslucentOverlay(modifier = Modifier.weight(1f))
                val scaffoldState = rememberAppScaffoldState(visuals = visuals)
                TransparentOverlayScreenScaffold(
                    modifier = Modifier.weight(1f),
                    state = scaffoldState,
                    content = content,
                    alpha = alpha
                )
            }
        }
    }
}

@Composable
internal fun TranslucentOverlay(
    modifier: Modifier = Modifier,
    alpha: Float = 0f
) {
    // fillMaxSize only fills the slot the parent gives it, which is half the screen under the
    // weighted modifiers.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alpha))
    )
}

/**
 * Renders content on a black background at the given alpha, with no top or bottom bar. The content
 * color is derived from that same background.
 */
@Composable
internal fun TransparentOverlayScreenScaffold(
    modifier: Modifier = Modifier,
    state: PrePassAppScaffoldState,
    content: @Composable () -> Unit,
    alpha: Float
) {
    PrePassScaffold(
        modifier = modifier,
        topBar = {},
        bottomBar = {},
        snackbar = {
            PrePassSnackbarHost(
                hostState = state.snackBarHostState,
                modifier = Modifier.testTag(stringResource(id = R.string.drive_overlay_snackbar_host)),
                snackbar = { }
            )
        },
        containerColor = Color.Black.copy(alpha = alpha),
        contentColor = contentColorFor(Color.Black.copy(alpha = alpha)),
        contentWindowInsets = WindowInsets.safeDrawingNoIme(),
        content = { paddingValues ->
            Box(
                modifier = if (state.visuals.contentCustomInsets) Modifier.padding(paddingValues.withoutInsets) else
                    Modifier.padding(paddingValues.withInsets).consumeWindowInsets(paddingValues.withInsets)
            ) {
                // When contentCustomInsets is true, only withoutInsets padding is applied.
                // Otherwise withInsets padding is applied and then consumed, so nested inset-aware
                // content does not pad a second time.
                content()
            }
        }
    )
}
