/*
 * Builds the app's screen frame on top of the design-system scaffold: a top bar with navigation
 * controls and an optional progress line, a bottom navigation bar with a gradient overlay above
 * it, a snackbar host, and the screen body. Everything visible is read from the scaffold state's
 * visuals, so changing those visuals in the state is how a screen shows or hides the bars and
 * chooses its inset handling. Both bars slide in and out through AnimatedVisibility when their
 * visuals change, and top-bar clicks are routed through ScaffoldNavigationAction objects built
 * from the analytics helper and the same state. A preview renders the frame with the
 * start-destination preset.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavItem
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavigation
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.createBottomMenuItems
import com.pribedex.mobile.app.core.ui.components.snackbar.PrePassSnackbarHost
import com.pribedex.mobile.app.libs.designsystem.component.BottomBarScope
import com.pribedex.mobile.app.libs.designsystem.component.PrePassLinearProgressIndicator
import com.pribedex.mobile.app.libs.designsystem.component.PrePassScaffold
import com.pribedex.mobile.app.libs.designsystem.component.TopNavigation
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorScrim

/**
 * App-specific scaffold.
 *
 * Visual behavior is driven by the scaffold state: whether the top bar and
 * the bottom navigation bar are shown, and whether the body is laid out fullscreen.
 */
@Composable
internal fun PrePassAppScaffold(
    modifier: Modifier = Modifier,
    state: PrePassAppScaffoldState = rememberAppScaffoldState(),
    bottomNavItems: List<BottomNavItem> = createBottomMenuItems(),
    activeItem: NavGraph.NavBarNavGraph? = null,
    onItemChanged: (item: NavGraph.NavBarNavGraph) -> Unit = {  },
    content: @Composable () -> Unit,
) {
    // Read once from the composition local here, outside the bar lambdas, so both top-bar click
    // handlers share the same helper instance.
    val analyticsHelper = LocalAnalyticsHelper.current
    PrePassScaffold(
        modifier = modifier,
        topBar = {
            AnimatedVisibility(
                visible = state.visuals.topBar != null,
                enter = slideInVertically(animationSpec = tween()),
                exit = slideOutVertically(animationSpec = tween()),
            ) {
                Surface(shadowElevation = 2.dp) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Keyed on the helper and the state, so the same handler object survives
                        // recompositions and is rebuilt only when one of them changes; the two
                        // handlers differ only in the last argument, 0 here and 1 for the action
                        // click.
                        val onBackClick: () -> Unit =
                            remember(analyticsHelper, state) { ScaffoldNavigationAction(analyticsHelper, state, 0) }
                        val onActionClick: () -> Unit =
                            remember(analyticsHelper, state) { ScaffoldNavigationAction(analyticsHelper, state, 1) }
                        // AnimatedVisibility keeps this content composed while the bar slides out
                        // after topBar is cleared. During that time these fallbacks apply: no back
                        // arrow, no logo, no action icon.
                        TopNavigation(
                            onNavigationClick = onBackClick,
                            onActionClick = onActionClick,
                            showNavigation = state.visuals.topBar?.startIcon ?: false,
                            showTitle = state.visuals.topBar?.prepassIcon ?: false,
                            showActions = state.visuals.topBar?.trailingIcon ?: false,
                        )
                        // The progress row exists only while the top bar has a non-null progress
                        // value, so a bar without progress has no empty strip below it.
                        if (state.visuals.topBar?.progress != null) {
                            // Only the bottom side of the safe-drawing insets, which exclude the
                            // keyboard, is applied as padding here, on a background-coloured
                            // full-width box.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        PrePassTheme.colors.standard.background,
                                        RectangleShape
                                    )
                                    .windowInsetsPadding(
                                        WindowInsets.safeDrawingNoIme().only(WindowInsetsSides.Bottom),
                                    ),
                            ) {
                                // Progress is passed as a lambda that reads the state when called,
                                // and it falls back to 0f if the top bar is cleared between the
                                // check above and the read.
                                PrePassLinearProgressIndicator(
                                    { state.visuals.topBar?.progress ?: 0f },
                                    Modifier
                                        .fillMaxWidth()
                                        .height(3.dp),
                                    strokeCap = StrokeCap.Round,
                                )
                            }
                        }
                    }
                }
            }
        },
        bottomBar = {
            AnimatedVisibility(
                visible = state.visuals.bottomBar,
                enter = slideInVertically(
                    animationSpec = tween(),
                    initialOffsetY = { it },
                ),
                exit = slideOutVertically(
                    animationSpec = tween(),
                    targetOffsetY = { it },
                ),
            ) {
                // The bottom bar slides by its own full height, so it enters from below the screen
                // edge and leaves the same way; the overlay and the navigation bar move together
                // because they share this column.
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Drawn above the navigation surface so content scrolled behind the bar fades
                    // into the scrim colour instead of meeting a hard edge.
                    BottomOverlay()
                    Surface(shadowElevation = 2.dp) {
                        // Selection is not stored here: the item passed as current comes from the
                        // caller, and a click is only forwarded through onItemChanged, so the
                        // highlighted item changes only when the caller passes a new active item.
                        BottomNavigation(
                            items = bottomNavItems,
                            currentScreen = activeItem,
                            onItemClick = { onItemChanged(it) },
                        )
                    }
                }
            }
        },
        snackbar = {
            val tag = stringResource(R.string.snackBarTag)
            val snackModifier = Modifier.testTag(tag)
            PrePassSnackbarHost(
                hostState = state.snackBarHostState,
                modifier = snackModifier,
                snackbar = snackbarLambda)
        },
        contentWindowInsets = WindowInsets.safeDrawingNoIme(),
        content = { paddingValues ->
            // Fullscreen content only takes the fullscreen padding; otherwise the
            // content padding is applied and its insets are consumed.
            val contentModifier = if(state.visuals.contentCustomInsets) {
                // With custom insets the body receives only the padding without insets and is left
                // to handle the system insets itself.
                Modifier.padding(paddingValues.withoutInsets)
            }else {
                // Consuming the applied insets stops nested content from padding for the same
                // insets a second time.
                Modifier
                    .padding(paddingValues.withInsets)
                    .consumeWindowInsets(paddingValues.withInsets)
            }
            Box(
                modifier = contentModifier
            ) {
                // The caller's content is wrapped in a Box so the chosen padding modifier applies
                // to it as one unit.
                content()
            }
        },
    )
}

/**
 * A 48 dp full-width strip whose gradient runs from transparent at the top to the scrim colour at
 * the bottom, placed through overlayAboveBottomBar with the same 48 dp height as the strip itself.
 */
@Composable
internal fun BottomBarScope.BottomOverlay(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .overlayAboveBottomBar(48.dp)
            .background(
                Brush.verticalGradient(
                    0.0f to Color.Transparent,
                    1.0f to colorScrim
                )
            ),
    )
}

/**
 * Preview of the frame as it looks at the start destination.
 */
@Preview
@Composable
fun PrePassScaffoldPreview() {
    // The state is seeded from the StartDestination preset, so the preview shows whichever bars
    // that preset turns on.
    val state = rememberAppScaffoldState(
        visuals = ScaffoldVisualsPreset.StartDestination.visuals
    )
    PrePassTheme {
        // Uses the default bottom menu items, no active item and empty content, so only the frame
        // itself is rendered.
        PrePassAppScaffold(
            state = state,
            content = {}
        )
    }
}
