/*
 * Returns the color as an opaque Android int with alpha dropped: 0x80FF0000 becomes "#FF0000",
 * then 0xFFFF0000.
 */
package com.pribedex.mobile.app.feature.drive.notification.welvavex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal object ColorFormatter: (Color) -> Int {
    override fun invoke(color: Color): Int {
        return android.graphics.Color.parseColor(String.format("#%06X", 0xFFFFFF and color.toArgb()))
    }
}
