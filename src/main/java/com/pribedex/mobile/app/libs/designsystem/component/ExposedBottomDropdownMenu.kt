/*
 * Builds an exposed dropdown menu: a Box that hosts the caller's content, a scope that supplies
 * the anchor modifier and the menu's size modifier, and the animated menu surface. The Box
 * remembers three pieces of state: the anchor's layout coordinates, the text field size and an
 * offset height. It hands them to DropdownAnchorTracker on every global positioning, and to
 * ExposedMenuWidthMeasure when the menu is measured. While expanded, a global layout listener on
 * the host View calls DropdownPositionUpdater. calculateMenuOffset gives the height free below an
 * anchor within the window.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.RetryActionLambda
import com.pribedex.mobile.app.libs.designsystem.ModeSwitchAction
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun PrePassExposedBottomDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable PrePassExposedBottomDropdownMenuBoxScope.() -> Unit
) {
    val configuration = LocalConfiguration.current
    val view = LocalView.current
    val density = LocalDensity.current
    // Edge margin converted to whole pixels; at density 2.0 the 24 dp margin becomes 48 px.
    val verticalMarginInPx = with(density) {
        DropdownEdgeOffset
            .roundToPx()
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starts as PrimaryNotEditable and is only handed to ModeSwitchAction; nothing in this
    // function writes it.
    val anchorType = remember {
        mutableStateOf(MenuAnchorType.PrimaryNotEditable)
    }

    val focusRequester = remember { FocusRequester() }
    // Null until first positioning; the same state object goes to both the tracker and the
    // position updater.
    val anchorViewCoordinates = remember {
        mutableStateOf<LayoutCoordinates?>(null)
    }
    val textFieldSize = remember {
        mutableIntStateOf(0)
    }
    // Remembered without keys, so these sizes outlive rebuilds of the scope, tracker and updater
    // that read them.
    val offsetHeight = remember { mutableIntStateOf(0) }

    // Keyed on expanded and onExpandedChange so menuAnchor builds its action from current values;
    // a stale scope would toggle from an old expanded value.
    val boxScope = remember(configuration, expanded, onExpandedChange, view, density) {
        object : PrePassExposedBottomDropdownMenuBoxScope() {
            /**
             * Marks the anchor: it takes focus and toggles the menu on click.
             */
            override fun menuAnchor(): Modifier {
                // A new action per call, capturing the expanded value this scope was built with.
                val modeSwitchAction = ModeSwitchAction(anchorType, onExpandedChange, expanded)
                val expaneableGestureHandler = ExpandableGestureHandler(modeSwitchAction)
                return Modifier.focusRequester(focusRequester).then(
                    Modifier.pointerInput(modeSwitchAction) {
                        with(expaneableGestureHandler) {
                            handle()
                        }
                    }.semantics {
                        // The accessibility click runs the same action but also hides the soft
                        // keyboard, which the pointer path does not; returning true reports it
                        // handled.
                        onClick {
                            modeSwitchAction()
                            keyboardController?.hide()
                            true
                        }
                    }
                )
            }

            // Measures the menu against the anchor's width and the available height.
            override fun Modifier.exposedDropdownSize(
                matchTextFieldWidth: Boolean
            ): Modifier {
                // The measure policy receives the size states themselves, so it reads whatever
                // values they hold at measure time.
                return layout(
                    ExposedMenuWidthMeasure(matchTextFieldWidth, textFieldSize, offsetHeight)
                )
            }
        }
    }

    // Recreated only when the view or pixel margin changes.
    val anchorTracker = remember(view, verticalMarginInPx) {
        DropdownAnchorTracker(
            view, verticalMarginInPx, anchorViewCoordinates, textFieldSize, offsetHeight
        )
    }

    // Positions reported are those of the whole Box wrapping the content, not of the single
    // element carrying menuAnchor.
    Box(
        modifier = modifier.onGloballyPositioned(anchorTracker)
    ) { boxScope.content() }

    // Observe layout changes while the menu is expanded.
    if (expanded) {
        // Exists only inside the expanded branch; collapsing removes it from composition and
        // disposes the listener effect below.
        val positionUpdater = remember(view, verticalMarginInPx) {
            DropdownPositionUpdater(
                view, verticalMarginInPx, anchorViewCoordinates, offsetHeight
            )
        }
        // Registers the global layout listener for the host View; it stays registered for as long
        // as the menu is expanded.
        DropdownMenuAnchorEffect(
            view,
            density,
            positionUpdater
        )
    }
    // Focus handling for the current expanded state
    SideEffect {
        // Built with the current expanded value and invoked after every successful composition,
        // not only when expanded changes.
        RetryActionLambda(expanded, focusRequester)()
    }

    // Intercept back presses while the menu is expanded
    BackHandler(enabled = expanded) {}
}

@Composable
@JvmName("PrePassExposedBottomDropdownMenuContent_Qj0Zi0g")
fun PrePassExposedBottomDropdownMenuContent(
    modifier: Modifier,
    expandedState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    border: BorderStroke?,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = rememberTransition(expandedState, "DropDownMenu")

    // Scale runs from 0.8 when hidden to 1 when shown.
    val scale = transition.animateFloat(
        transitionSpec = { ExposedMenuScaleSpec.spec(this) }, label = ""
    ) { expanded -> if (expanded) 1f else 0.8f }

    // Alpha runs from 0 when hidden to 1 when shown, so a collapsed menu is invisible.
    val alpha = transition.animateFloat(
        transitionSpec = { ExposedMenuAlphaSpec.spec(this) }, label = ""
    ) { expanded -> if (expanded) 1f else 0f }

    val isInspecting = LocalInspectionMode.current

    // The scale and alpha State objects are passed rather than read here, so composition does not
    // read their animated values.
    val graphicsLayerBlock = remember(isInspecting, scale, expandedState, alpha, transformOriginState) {
        GraphicsLayerTransitionBlock(
            isInspecting, expandedState, transformOriginState, scale, alpha
        )
    }

    // The animation layer sits on the Surface, while the caller's modifier applies to the inner
    // Column.
    Surface(
        modifier = Modifier.graphicsLayer(graphicsLayerBlock), shape = shape, color = containerColor,
        tonalElevation = tonalElevation, shadowElevation = shadowElevation, border = border,
    ) {
        // Max intrinsic width makes the column as wide as its widest item before vertical
        // scrolling applies.
        Column(
            modifier = modifier.padding(
                vertical = ExposedBottomDropdownMenuDefaults.DropdownContentPadding
            ).width(IntrinsicSize.Max).verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { content() }
    }
}

/**
 * Returns the height in pixels that is available below the anchor inside the window bounds,
 * less the vertical margin. If the anchor lies outside the window's vertical bounds, the whole
 * window height less the margins is used. Never negative.
 */
fun calculateMenuOffset(
    verticalMarginInPx: Int,
    windowBounds: Rect,
    anchorBounds: Rect
): Int {
    // Example with window 0..2000 and a 48 px margin: the usable range is 48..1952, so an anchor
    // ending at 500 leaves 1452 px.
    val windowTop = windowBounds.top + verticalMarginInPx
    val windowBottom = windowBounds.bottom - verticalMarginInPx
    // Uses the unmargined bounds; an anchor whose top is at 2100 counts as outside and gets 1952 -
    // 48 = 1904 px.
    val anchorOutsideWindow = anchorBounds.top > windowBounds.bottom ||
            anchorBounds.bottom < windowBounds.top
    val adjustment = if (anchorOutsideWindow) {
        // Anchor is above or below the window, use the whole margined window height.
        windowBottom - windowTop
    } else {
        // Anchor is within the window, use the space below it.
        windowBottom - anchorBounds.bottom
    }
    // An anchor ending at 1990 gives 1952 - 1990 = -38, which is clamped to 0.
    return max(adjustment.roundToInt(), 0)
}

@get:JvmName("getDropdownEdgeOffset")
val DropdownEdgeOffset = 24.dp

private object ExposedBottomDropdownMenuDefaults {
    val DropdownContentPadding = 8.dp
}

@Composable
fun DropdownMenuAnchorEffect(
    view: View, density: Density, updateDropdownCoordinates: () -> Unit
) {
    // Keyed on view and density; the listener registers itself when constructed, and onDispose
    // undoes both registrations, checking the flag so a layout listener never added is not
    // removed.
    DisposableEffect(view, density) {
        val keyboardListener = SoftKeyboardGlobalLayoutListener(
            view = view, onGlobalLayout = updateDropdownCoordinates
        )
        onDispose {
            if (keyboardListener.isGlobalLayoutAttached) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
                keyboardListener.isGlobalLayoutAttached = false
            }
            view.removeOnAttachStateChangeListener(keyboardListener)
        }
    }
}
