/*
 * Draws a Material 3 checkbox whose box fill stays transparent, so its look comes only from a
 * rounded 2dp border and the checkmark. The enabled flag picks the border color from the theme's
 * color scheme. State is hoisted: the caller owns checked and gets each toggle through
 * onCheckedChange. The previews below show the four checked and enabled combinations.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PrePassCheckBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    // The color scheme is read once here and used for both the border color and the checkmark
    // color below.
    val color = MaterialTheme.colorScheme

    // Change the border color if enabled or disabled
    val borderColor = if (enabled) {
        color.onPrimary
    } else {
        color.surfaceDim
    }

    // Uses the same two colors as the border, so the checkmark and the outline change together
    // when enabled flips.
    val checkedColor = if (enabled) {
        color.onPrimary
    } else {
        color.surfaceDim
    }

    // Only the checkmark is colored; the box itself stays transparent
    val colors = CheckboxDefaults
        .colors(
            checkedColor = Color.Transparent,
            uncheckedColor = Color.Transparent,
            checkmarkColor = checkedColor,
            disabledCheckedColor = Color.Transparent,
            disabledUncheckedColor = Color.Transparent,
            disabledIndeterminateColor = Color.Transparent
        )

    // The caller's modifier comes first, then the border and the 24dp size, so any caller padding
    // sits outside the drawn outline; enabled is also passed through so Checkbox ignores taps when
    // disabled.
    Checkbox(
        modifier = modifier
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(4.dp)
            )
            .size(24.dp),
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = colors
    )
}

/**
 * The no-op callbacks mean clicking a preview never changes what it shows.
 */
@Preview
@Composable
fun PreviewCheckboxCheckedEnabled() {
    PrePassCheckBox(checked = true, onCheckedChange = {}, enabled = true)
}

@Preview
@Composable
fun PreviewCheckboxCheckedDisabled() {
    PrePassCheckBox(checked = true, onCheckedChange = {}, enabled = false)
}

@Preview
@Composable
fun PreviewCheckboxUncheckedEnabled() {
    PrePassCheckBox(checked = false, onCheckedChange = {}, enabled = true)
}

@Preview
@Composable
fun PreviewCheckboxUncheckedDisabled() {
    PrePassCheckBox(checked = false, onCheckedChange = {}, enabled =  false)
}
