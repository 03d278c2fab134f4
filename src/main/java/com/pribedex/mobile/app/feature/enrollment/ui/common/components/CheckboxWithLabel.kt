/*
 * Renders a full-width row with a checkbox and a text label, where a tap anywhere in the row asks
 * the caller to flip the value through onCheckedChange. The Checkbox has no click handler of its
 * own, so the row's clickable is its only input path. One remembered interaction source drives
 * both the row's press indication and a pressed-state flow, and the first press sets a remembered
 * touched flag. The error tint on the unchecked box shows only when isError is true and touched
 * has been set, so a row the user never pressed is never red. Two previews render the checked and
 * unchecked states.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun CheckboxWithLabel(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    style: TextStyle = PrePassTheme.typography.labelSmall.copy(
        color = PrePassTheme.colors.standard.onPrimary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    ),
    isError: Boolean = false
) {
    // Remembered so the same source lives across recompositions; because it is handed to clickable
    // below, presses on the whole row (not just the box) show up in isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Nothing resets touched, so after the first press it stays true for as long as this
    // composable remains in the composition.
    var touched by remember { mutableStateOf(false) }

    // The error color is only shown once the checkbox has been touched.
    if (isPressed && !touched) {
        // Writing state during composition schedules another recomposition, and the !touched guard
        // limits this to a single write.
        touched = true
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current
            ) {
                // The row does not store checked itself, so the caller must feed the new value
                // back in or the box stays unchanged; for example, checked = false calls
                // onCheckedChange(true).
                onCheckedChange(!checked)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // checkedColor is transparent, so this 2dp border is the visible frame of the box in both
        // states, and only its colour tells checked from unchecked.
        val borderColor = if (checked) {
            PrePassTheme.colors.standard.onPrimary
        } else {
            PrePassTheme.colors.standard.onSurfaceVariant
        }

        // Example: with isError = true and no press yet, this is transparent; after the first
        // press it becomes the theme error colour.
        val uncheckedColor = if (isError && touched) {
            PrePassTheme.colors.standard.error
        } else {
            Color.Transparent
        }

        // Passing null for onCheckedChange leaves the Checkbox with no click handling of its own,
        // so every toggle goes through the row's clickable.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .testTagWithPrefix(tag = "check_box")
                .border(2.dp, borderColor, RoundedCornerShape(4.dp)),
            colors = CheckboxDefaults.colors(
                checkedColor = Color.Transparent,
                uncheckedColor = uncheckedColor,
                checkmarkColor = PrePassTheme.colors.standard.onPrimary,
                disabledUncheckedColor = PrePassTheme.colors.standard.onSurface.copy(alpha = 0.38f)
            )
        )

        Spacer(modifier = Modifier.width(Paddings().surrounding.s))
        Text(
            text = label,
            style = style,
            modifier = Modifier.testTagWithPrefix(tag = "text")
        )
    }
}

@Preview
@Composable
fun PreviewCheckBNoxWithLabelChecked() {
    PrePassTheme {
        Column(
            modifier = Modifier.padding(10.dp)
        ) {
            CheckboxWithLabel(
                checked = true,
                onCheckedChange = {},
                label = "I agree to the terms and conditions",
            )
        }
    }
}

@Preview
@Composable
fun PreviewCheckBNoxWithLabelUnChecked() {
    PrePassTheme {
        Column(
            modifier = Modifier.padding(10.dp)
        ) {
            CheckboxWithLabel(
                checked = false,
                onCheckedChange = {},
                label = "I agree to the terms and conditions",

                )
        }
    }
}
