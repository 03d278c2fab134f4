/*
 * Draws an empty full-screen box filled with the theme's standard background color, and provides a
 * preview of it.
 */
package com.pribedex.mobile.tsp.ui.common.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
internal fun TspDrivePermissionView() {
    Box(modifier = Modifier.fillMaxSize().background(PrePassTheme.colors.standard.background, RectangleShape))
}

@Preview
@Composable
fun PreviewTspDrivePermissionView() {
    // Wrapped in PrePassTheme so the preview renders with the theme that supplies the view's
    // background color.
    PrePassTheme {
        TspDrivePermissionView()
    }
}
