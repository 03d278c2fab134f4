package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Immutable
interface BottomBarScope {
    /**
     * Declared inside the scope, so it can only be called where a BottomBarScope receiver is in
     * scope. height is how far the bar overlays the content.
     */
    fun Modifier.overlayAboveBottomBar(height: Dp): Modifier
}
