/*
 * Wraps the Material 3 Switch at a fixed 52 by 32 dp using the design-system palette. A checked
 * switch shows an indigo thumb on a pale yellow track, and an unchecked one shows a steel gray
 * thumb on a sky blue track. The caller owns the checked state and receives toggles through
 * onCheckedChange. Passing null, as all four previews do, leaves the switch display-only. The
 * previews cover each combination of checked and enabled.
 */
@file:JvmName("ToggleSwitchKt")

package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.libs.designsystem.theme.colorIndigo
import com.pribedex.mobile.app.libs.designsystem.theme.colorPaleYellow
import com.pribedex.mobile.app.libs.designsystem.theme.colorSkyBlue
import com.pribedex.mobile.app.libs.designsystem.theme.colorSteelGray

@Composable
fun SwitchPrePass(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The fixed size is applied after the caller's modifier, so callers can add padding or other
    // modifiers but cannot resize the switch.
    Switch(
        enabled = enabled,
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .size(width = 52.dp, height = 32.dp),
        thumbContent = {
            ThumbContent(
                checked = checked
            )
        },
        colors = switchColors(),
        interactionSource = interactionSource
    )
}

@Composable
internal fun ThumbContent(
    checked: Boolean
) {
    // Chooses the same thumb colour that switchColors gives the matching enabled state.
    val color = if (checked) colorIndigo else colorSteelGray

    Modifier
        .fillMaxSize()
        .background(color = color, shape = CircleShape)
}

/**
 * The disabled colours reuse the enabled palette with lowered alpha. The disabled checked thumb is
 * the exception and keeps full alpha. No disabled checked border colour is set, so that one comes
 * from the SwitchDefaults default.
 */
@Composable
private fun switchColors() = SwitchDefaults.colors(
    checkedThumbColor = colorIndigo,
    checkedTrackColor = colorPaleYellow,
    checkedBorderColor = colorPaleYellow,
    uncheckedThumbColor = colorSteelGray,
    uncheckedTrackColor = colorSkyBlue,
    uncheckedBorderColor = colorSteelGray,
    disabledCheckedThumbColor = colorIndigo.copy(alpha = 1f),
    disabledCheckedTrackColor = colorPaleYellow.copy(alpha = 0.12f),
    disabledUncheckedThumbColor = colorSteelGray.copy(alpha = 0.38f),
    disabledUncheckedTrackColor = colorSkyBlue.copy(alpha = 0.12f),
    disabledUncheckedBorderColor = colorSteelGray.copy(alpha = 0.12f)
)

@Preview
@Composable
internal fun SwitchPrePassCheckedPreview() {
    SwitchPrePass(
        checked = true,
        onCheckedChange = null,
        modifier = Modifier,
        enabled = true
    )
}

@Preview
@Composable
internal fun SwitchPrePassUncheckedPreview() {
    SwitchPrePass(
        checked = false,
        onCheckedChange = null,
        modifier = Modifier,
        enabled = true
    )
}

@Preview
@Composable
internal fun SwitchPrePassUncheckedDisabledPreview() {
    SwitchPrePass(
        checked = false,
        onCheckedChange = null,
        modifier = Modifier,
        enabled = false
    )
}

@Preview
@Composable
internal fun SwitchPrePassCheckedDisabledPreview() {
    SwitchPrePass(
        checked = true,
        onCheckedChange = null,
        modifier = Modifier,
        enabled = false
    )
}
