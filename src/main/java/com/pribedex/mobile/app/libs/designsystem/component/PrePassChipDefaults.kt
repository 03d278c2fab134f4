/*
 * Gathers the label chip's height, border width, shape, label style, colors, elevation and border
 * in one object. Theme-based values are read from PrePassTheme inside composable getters and
 * functions, so they are only available during composition and follow the active theme. Callers
 * pass these results to a Material 3 chip, and the color and elevation builders accept per-state
 * overrides on top of the theme defaults.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

object PrePassChipDefaults {

    /**
     * Plain dp constants, unlike the theme-backed members below, so they can be read outside
     * composition.
     */
    val chipHeight = 18.dp

    val borderWidth = 1.dp

    /**
     * The getter runs on every access, so the value always matches the current theme's extraSmall
     * shape.
     */
    val shape: Shape
        @Composable
        get() = PrePassTheme.shapes.extraSmall

    /**
     * Starts from the theme's labelSmall and overrides only size and weight, so its other
     * attributes, such as the font family, still come from the theme.
     */
    val labelStyle: TextStyle
        @Composable
        get() = PrePassTheme.typography.labelSmall.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )

    /**
     * Builds theme defaults first, then copies with the arguments; ChipColors.copy keeps the
     * default wherever an argument is Color.Unspecified. For example, labelColor = Color.Red gives
     * a red label while every other slot keeps its theme value. Disabled states use a transparent
     * container and onSurface at 38% alpha.
     */
    @Composable
    fun labelChipColors(
        containerColor: Color = Color.Unspecified,
        labelColor: Color = Color.Unspecified,
        leadingIconContentColor: Color = Color.Unspecified,
        trailingIconContentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified,
        disabledLeadingIconContentColor: Color = Color.Unspecified,
        disabledTrailingIconContentColor: Color = Color.Unspecified
    ): ChipColors {
        val colors = PrePassTheme.colors
        // The copy arguments are positional, so they must stay in the same order as the ChipColors
        // slots.
        return ChipColors(
            containerColor = colors.standard.primaryContainer,
            labelColor = colors.standard.onPrimaryContainer,
            leadingIconContentColor = colors.standard.primary,
            trailingIconContentColor = colors.standard.primary,
            disabledContainerColor = Color.Transparent,
            disabledLabelColor = colors.standard.onSurface.copy(alpha = 0.38f),
            disabledLeadingIconContentColor = colors.standard.onSurface.copy(alpha = 0.38f),
            disabledTrailingIconContentColor = colors.standard.onSurface.copy(alpha = 0.38f)
        ).copy(
            containerColor,
            labelColor,
            leadingIconContentColor,
            trailingIconContentColor,
            disabledContainerColor,
            disabledLabelColor,
            disabledLeadingIconContentColor,
            disabledTrailingIconContentColor
        )
    }

    /**
     * Pressed, focused, hovered and disabled default to the resting elevation, while dragged stays
     * fixed. With no arguments every state is 0dp except dragged at 8dp; elevation = 2.dp raises
     * those four to 2dp and leaves dragged at 8dp.
     */
    @Composable
    fun labelChipElevation(
        elevation: Dp = 0.dp,
        pressedElevation: Dp = elevation,
        focusedElevation: Dp = elevation,
        hoveredElevation: Dp = elevation,
        draggedElevation: Dp = 8.dp,
        disabledElevation: Dp = elevation
    ): ChipElevation = ChipElevation(
            elevation = elevation,
            pressedElevation = pressedElevation,
            focusedElevation = focusedElevation,
            hoveredElevation = hoveredElevation,
            draggedElevation = draggedElevation,
            disabledElevation = disabledElevation
        )

    /**
     * Create a [BorderStroke] for a label chip
     *
     * @param selected whether the label chip is selected
     * @param selectedColor the border color when selected
     * @param unselectedColor the border color when not selected
     * @param width the border width
     */
    @Composable
    fun labelChipBorder(
        selected: Boolean,
        selectedColor: Color = PrePassTheme.colors.standard.primaryContainer,
        unselectedColor: Color =
            PrePassTheme.colors.standard.onSurface.copy(alpha = 0.12f),
        width: Dp = borderWidth
    ): BorderStroke = BorderStroke(
        width = width,
        color = if (selected) selectedColor else unselectedColor
    )

}
