/*
 * Draws a full-width strip with a bold title in the theme's error color above a body line in the
 * onBackground color. The whole Column is the tap target that calls onAction.
 */
package com.pribedex.mobile.app.core.ui.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * A strip telling that permissions are missing; tapping it runs onAction.
 */
@Composable
fun MissingPermissionsIndicator(modifier: Modifier = Modifier, onAction: () -> Unit) {
    // clickable is applied before padding, so the 16dp padding is inside the tappable area.
    // Applying padding first would shrink the tap target to the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onAction)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.missing_permissions_title),
            color = PrePassTheme.colors.standard.error,
            fontWeight = FontWeight.Bold,
        )
        Text(text = stringResource(R.string.missing_permissions_body), color = PrePassTheme.colors.standard.onBackground)
    }
}
