/*
 * Shows a fixed-length code entry. A hidden single-line BasicTextField takes focus and keyboard
 * input and cuts each edit to length characters before passing it to the caller. Its decoration
 * draws one underlined slot per position and fills slot i from value. The caller owns the state,
 * so the slots change only when a new value comes back in.
 */
package com.pribedex.mobile.app.core.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * length must not be negative, because take throws on a negative count. A value longer than length
 * is still passed to the inner field, but only its first length characters get slots.
 */
@Composable
fun CodeTextField(
    value: String,
    length: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource? = null,
) {
    BasicTextField(
        value = value,
        onValueChange = { it.take(length).let { v -> onValueChange(v) } },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = {
            Box(contentAlignment = Alignment.TopStart) {
                // Transparent handle and highlight colors keep selection visuals of the hidden
                // field from showing over the slots.
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(
                        handleColor = Color.Transparent,
                        backgroundColor = Color.Transparent,
                    )
                ) {
                    // The inner field keeps focus and input but draws nothing; the slots below show the characters.
                    Box(modifier = Modifier.drawWithContent { }) {
                        it()
                    }
                }

                // The Row is the second child of the outer Box, so it is drawn on top of the
                // hidden field and takes taps through to nothing of its own.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The color is read during composition and captured by each slot's drawBehind
                    // lambda.
                    val color = PrePassTheme.colors.standard.outline

                    for (i in 0 until length) {
                        // getOrNull leaves positions past the end of value empty. With value "3$"
                        // and length 4, slots 0 and 1 show characters and slots 2 and 3 show only
                        // their underline.
                        val char = value.getOrNull(index = i)
                        // length slots get length minus one gaps of 20dp, and weight shares the
                        // remaining width equally.
                        if (i != 0) Spacer(modifier = Modifier.width(20.dp))

                        Box(
                            modifier = Modifier
                                .height(60.dp)
                                .weight(weight = 1f, fill = true)
                                .drawBehind {
                                    // The underline runs along the bottom edge. strokeWidth is 1f
                                    // in pixels, since dp.value is not scaled by density.
                                    drawLine(
                                        color = color,
                                        strokeWidth = 1.dp.value,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, size.height),
                                    )
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // An empty slot draws no Text, so only the underline is visible.
                            char?.let {
                                Text(
                                    text = it.toString(),
                                    modifier = Modifier.padding(bottom = 10.dp),
                                    textAlign = TextAlign.Center,
                                    style = PrePassTheme.typography.displaySmall,
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * The preview ignores changes, so it stays on two filled slots and two empty ones.
 */
@Preview
@Composable
fun CodeTextFieldPreview() {
    PrePassTheme() {
        Surface() {
            CodeTextField(
                onValueChange = { value: String -> {} },
                value = "3$",
                length = 4
            )
        }
    }
}
