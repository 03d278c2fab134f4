/*
 * Declares a multi-preview annotation: each composable marked with it renders in three full-screen
 * previews with system UI, namely a light and a dark Pixel 4 and a light Pixel 4 XL.
 */
package com.pribedex.mobile.app.core.ui.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.RUNTIME)
@Preview(
    showSystemUi = true,
    device = Devices.PIXEL_4,
    name = "Light",
)
@Preview(
    showSystemUi = true,
    device = Devices.PIXEL_4,
    name = "Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
/**
 * Shares the name Light with the first preview; only the device tells them apart.
 */
@Preview(
    showSystemUi = true,
    device = Devices.PIXEL_4_XL,
    name = "Light",
)
annotation class ScreenPreviews
