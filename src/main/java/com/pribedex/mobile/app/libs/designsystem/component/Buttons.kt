/*
 * Wraps the Material 3 filled, outlined and text buttons so that each one is drawn with the
 * PrePass theme's shape. Each variant comes in two overloads. The first takes a raw RowScope
 * content lambda and calls Material directly. The second takes separate text and optional icon
 * slots, chooses the content padding from whether an icon is present, and forwards to the first
 * overload with PrePassButtonContent as its content. Preview composables at the end render each
 * variant inside PrePassTheme.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Every variant passes PrePassTheme.shapes.extraLarge, so callers cannot override the shape.
 */
@Composable
fun PrePassButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Every argument, including the caller's contentPadding, is forwarded unchanged; only the
    // shape is fixed here.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = PrePassTheme.shapes.extraLarge,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

@Composable
fun PrePassOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = PrePassButtonDefaults.outlinedButtonColors(),
    border: BorderStroke? = PrePassButtonDefaults.outlinedButtonBorder(enabled),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = PrePassTheme.shapes.extraLarge,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

@Composable
fun PrePassTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = PrePassButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // No contentPadding parameter exists here, so text buttons always use TextButton's own default
    // padding.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = PrePassTheme.shapes.extraLarge,
        colors = colors,
        content = content,
    )
}

@Composable
fun PrePassButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    text: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
) {
    // An icon needs the narrower icon padding so the row stays balanced; for example, icon = null
    // selects ButtonDefaults.ContentPadding.
    val contentPadding =
        if (icon != null) ButtonDefaults.ButtonWithIconContentPadding else ButtonDefaults.ContentPadding

    PrePassButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // This lambda runs in the RowScope of the inner overload, so the icon and text boxes
        // emitted by PrePassButtonContent sit side by side in one row.
        PrePassButtonContent(
            text = text,
            icon = icon,
        )
    }
}

@Composable
fun PrePassOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = PrePassButtonDefaults.outlinedButtonColors(),
    border: BorderStroke? = PrePassButtonDefaults.outlinedButtonBorder(enabled, colors),
    text: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
) {
    val contentPadding =
        if (icon != null) ButtonDefaults.ButtonWithIconContentPadding else ButtonDefaults.ContentPadding

    PrePassOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
    ) {
        PrePassButtonContent(
            text = text,
            icon = icon,
        )
    }
}

@Composable
fun PrePassTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = PrePassButtonDefaults.textButtonColors(),
    text: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
) {
    // The text overload doesn't pick a padding from the icon, because the raw text button takes no
    // contentPadding.
    PrePassTextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        PrePassButtonContent(
            text = text,
            icon = icon,
        )
    }
}

/**
 * Expects to be called inside a RowScope content lambda; it emits one or two sibling boxes and
 * relies on the enclosing row to place them.
 */
@Composable
internal fun PrePassButtonContent(
    text: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
) {
    if (icon != null) {
        // Caps the icon slot's height at ButtonDefaults.IconSize, so a tall icon can't stretch the
        // button.
        Box(
            modifier = Modifier.sizeIn(maxHeight = ButtonDefaults.IconSize),
        ) {
            icon()
        }
    }

    Box(
        modifier = Modifier.padding(
            start = if (icon != null) {
                ButtonDefaults.IconSpacing
            } else {
                0.dp
            }
        ),
    ) {
        text()
    }
}

@Preview
@Composable
internal fun PrePassButtonPreview() {
    PrePassTheme {
        PrePassButton(onClick = {}, text = { Text("Button") })
    }
}

@Preview
@Composable
internal fun PrePassButtonLeadingIconPreview() {
    PrePassTheme {
        PrePassButton(
            onClick = {},
            text = { Text("Button") },
            icon = { Text("+") },
        )
    }
}

@Preview
@Composable
internal fun PrePassOutlinedButtonPreview() {
    PrePassTheme {
        PrePassOutlinedButton(onClick = {}, text = { Text("Outlined button") })
    }
}

@Preview
@Composable
internal fun PrePassOutlinedButtonColorPreview() {
    PrePassTheme {
        // The error content color is passed in through colors, and the default border is built
        // from those same colors.
        PrePassOutlinedButton(
            onClick = {},
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
            text = { Text("Outlined button") },
        )
    }
}

@Preview
@Composable
internal fun PrePassTextButtonPreview() {
    PrePassTheme {
        PrePassTextButton(onClick = {}, text = { Text("Text button") })
    }
}
