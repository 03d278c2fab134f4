/*
 * Draws the white star divider drawable as a fixed 41 dp square image, with "star divider" as its
 * accessibility description.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class DriveModeContent6 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Modifier.size sets both width and height to 41 dp, so the drawable's own dimensions do
        // not decide the space it takes.
        Image(
            painter = painterResource(id = R.drawable.star_divider_white),
            contentDescription = "star divider",
            modifier = Modifier.size(41.dp)
        )
    }

    companion object {
        internal val INSTANCE = DriveModeContent6()
    }
}
