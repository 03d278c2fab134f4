/*
 * Gives a dropdown box's content a scope: subclasses supply the anchor modifier and the menu
 * sizing, and the scope supplies the menu. PrePassExposedBottomDropdownMenu makes the expanded
 * flag the target of a remembered MutableTransitionState. It keeps a Popup composed while that
 * state is open or still animating. BelowAnchorPositionProvider places the Popup, and
 * PrePassExposedBottomDropdownMenuContent renders it with the transition state, a transform-origin
 * state, the scroll state and the styling.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAbsoluteAlignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Receiver of PrePassExposedBottomDropdownMenuBox's content: marks the anchor, sizes the menu to
 * it and shows the menu below it.
 */
abstract class PrePassExposedBottomDropdownMenuBoxScope {
    abstract fun menuAnchor(): Modifier

    /**
     * The menu calls this on the caller's modifier, passing its own matchTextFieldWidth.
     */
    abstract fun Modifier.exposedDropdownSize(matchTextFieldWidth: Boolean = true): Modifier

    /**
     * The menu opens below the anchor, in a popup that is dismissed by onDismissRequest.
     */
    @Composable
    @JvmName("PrePassExposedBottomDropdownMenu_SC5Hwpg")
    fun PrePassExposedBottomDropdownMenu(
        expanded: Boolean,
        properties: PopupProperties = PopupProperties(focusable = true),
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        scrollState: ScrollState = rememberScrollState(),
        matchTextFieldWidth: Boolean = true,
        shape: Shape = MenuDefaults.shape,
        containerColor: Color = MenuDefaults.containerColor,
        tonalElevation: Dp = MenuDefaults.TonalElevation,
        shadowElevation: Dp = MenuDefaults.ShadowElevation,
        border: BorderStroke? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Starting at false means a menu first composed with expanded = true still goes from
        // closed to open; remember keeps one state across recompositions.
        val expandedState = remember { MutableTransitionState(false) }
        // Set on each recomposition; currentState changes only as the transition driven by this
        // state completes.
        expandedState.targetState = expanded
        // Stays composed until the closing animation has run.
        if (expandedState.currentState || expandedState.targetState) {
            // Remembered inside the if block, so it is reset to the top centre each time the menu
            // opens again after fully closing.
            val transformOriginState = remember { mutableStateOf(TransformOrigin(0.5f, 0f)) }
            val density = LocalDensity.current
            // Rebuilt only when offset or density changes, since those are the inputs it converts
            // to pixels.
            val positionProvider = remember(offset, density) { BelowAnchorPositionProvider(offset, density) }
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = onDismissRequest,
                properties = properties,
            ) {
                PrePassExposedBottomDropdownMenuContent(
                    modifier = modifier.exposedDropdownSize(matchTextFieldWidth),
                    expandedState = expandedState,
                    transformOriginState = transformOriginState,
                    scrollState = scrollState,
                    shape = shape,
                    containerColor = containerColor,
                    tonalElevation = tonalElevation,
                    shadowElevation = shadowElevation,
                    border = border,
                    content = content,
                )
            }
        }
    }
}

/**
 * Puts the menu's top edge on the anchor's bottom edge, start-aligned with the anchor, and inside
 * the window when it would stick out.
 */
private class BelowAnchorPositionProvider(
    private val offset: DpOffset,
    private val density: Density,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Alignment.Start is a BiasAlignment.Horizontal with bias -1, so the cast holds; being
        // relative, it follows layoutDirection.
        val start = Alignment.Start as BiasAlignment.Horizontal
        // The anchor-aligned x is kept only if the popup fits across the window. For example, with
        // a 1080 px window and a 400 px popup, x = 800 would end at 1200, so it falls back to the
        // window-left position. That position uses an absolute alignment, so it is not mirrored in
        // right-to-left layouts.
        val x = AnchorAlignmentOffsetPosition.Horizontal(start, start, with(density) { offset.x.roundToPx() })
            .calculatePosition(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
            .takeIf { it >= 0 && it + popupContentSize.width <= windowSize.width }
            ?: WindowAlignmentMarginPosition.Horizontal(AbsoluteAlignment.Left as BiasAbsoluteAlignment.Horizontal)
                .calculatePosition(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
        // Only the vertical offset in pixels and the popup height are passed; unlike x, y is not
        // tested against the window here.
        val y = AnchorAlignmentOffsetPosition.Vertical(with(density) { offset.y.roundToPx() })
            .calculatePosition(anchorBounds, popupContentSize.height)
        return IntOffset(x, y)
    }
}
