/*
 * Shows an error message in the theme's error colour, tagged field_error_text through the design
 * system's prefix helper so UI tests can find it.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

@Composable
fun ErrorText(
    supportingErrorMessage: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.testTagWithPrefix(tag = "field_error_text"),
        text = supportingErrorMessage,
        color = MaterialTheme.colorScheme.error,
    )
}
