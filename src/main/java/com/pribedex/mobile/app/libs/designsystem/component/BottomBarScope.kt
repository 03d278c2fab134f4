package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
interface BottomBarScope {
    /**
     * Declared inside the scope, so weight can only be called where a BottomBarScope receiver is
     * in scope.
     */
    fun Modifier.weight(weight: Float): Modifier
}
