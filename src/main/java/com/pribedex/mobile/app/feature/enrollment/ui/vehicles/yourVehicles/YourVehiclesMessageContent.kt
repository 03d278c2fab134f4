/*
 * Shows a full-width, 70dp-high surface banner with one centred line of text from a string
 * resource. The text uses the surface's foreground colour and a resized body style.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
internal fun YourVehiclesMessageContent(boxScope: BoxScope, enrollmentError: EnrollmentError, paddingValues: PaddingValues) {

    // Resolved through the current configuration, so the text follows the active locale.
    val stringResource = stringResource(2131820819)
    // Height is set before padding, so 70dp is the total height and the padding eats into it. The
    // background is drawn only inside the padding. For example, 16dp of vertical padding on each
    // side leaves a 38dp coloured area.
    val modifier = Modifier
        .fillMaxWidth(1.0f)
        .height(70.dp)
        .padding(paddingValues)
        .background(PrePassTheme.colors.standard.surface, RectangleShape)
    // Centre alignment places the text in the middle of the area left inside the padding.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The style copies bodyMedium and changes only the size to 15sp and the line height to
        // 18sp, so every other attribute comes from the theme.
        Text(
            text = stringResource,
            modifier = Modifier.padding(
                horizontal = PrePassTheme.paddings.horizontal.m,
                vertical = PrePassTheme.paddings.vertical.m
            ),
            color = PrePassTheme.colors.standard.onSurface,
            style = PrePassTheme.typography.bodyMedium.copy(
                fontSize = 15.sp,
                lineHeight = 18.sp
            )
        )
    }

}
