/*
 * Renders a material3 Snackbar from PrePassSnackBarData with a fixed dark teal container, white
 * message text, a green action and square corners. The action button appears only when the visuals
 * carry an action label, and the close icon only when withDismissAction is true. Each button sends
 * its click back to snackbarData, through performAction or dismiss. The message text uses the
 * theme's bodyMedium style.
 */
package com.pribedex.mobile.app.core.ui.components.snackbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorDarkTeal
import com.pribedex.mobile.app.libs.designsystem.theme.colorGreen

@Composable
fun UpdateAppSnackbar(
    snackbarData: PrePassSnackBarData,
    modifier: Modifier = Modifier,
) {
    val snackbarVisuals = snackbarData.visuals
    val snackbarContainerColor = colorDarkTeal
    val snackbarContentColor = Color.White
    val snackbarActionContentColor = colorGreen
    // Unlike the fixed colors above, the dismiss icon color comes from the current theme.
    val snackbarDismissActionContentColor =
        PrePassTheme.colors.standard.inverseOnSurface

    // A null actionLabel gives a null lambda, so Snackbar leaves the action slot empty; otherwise
    // the lambda captures the label.
    val actionComposable: (@Composable () -> Unit)? =
        snackbarVisuals.actionLabel?.let { actionLabel ->
            {
                // The button's content color repeats the green passed as actionContentColor, so
                // the label stays green either way.
                TextButton(
                    onClick = snackbarData::performAction,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = snackbarActionContentColor
                    )
                ) {
                    Text(
                        text = actionLabel
                    )
                }
            }
        }
    // Null when withDismissAction is false, which removes the close icon entirely.
    val dismissActionComposable: (@Composable () -> Unit)? =
        if (snackbarVisuals.withDismissAction) {
            {
                IconButton(
                    onClick = snackbarData::dismiss
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }
        } else {
            null
        }

    Snackbar(
        modifier = modifier,
        action = actionComposable,
        dismissAction = dismissActionComposable,
        actionOnNewLine = false,
        shape = RectangleShape,
        containerColor = snackbarContainerColor,
        contentColor = snackbarContentColor,
        actionContentColor = snackbarActionContentColor,
        dismissActionContentColor = snackbarDismissActionContentColor,
    ) {
        Text(
            text = snackbarVisuals.message,
            style = PrePassTheme.typography.bodyMedium
        )
    }
}
