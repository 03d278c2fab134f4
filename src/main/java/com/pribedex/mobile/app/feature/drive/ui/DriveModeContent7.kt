/*
 * Row-scoped composable content that draws nothing in the row it is given; callers reuse the
 * single INSTANCE.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class DriveModeContent7 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = Unit

    companion object {
        internal val INSTANCE = DriveModeContent7()
    }
}
