/*
 * Provides a composable that draws nothing in a BottomBarScope slot, leaving the bottom bar empty.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.libs.designsystem.component.BottomBarScope

internal object EmptyBottomBarContent {
    @Composable
    fun invoke(scope: BottomBarScope) {}
}
