/*
 * Registers onPressed with the scaffold state when run as a DisposableEffect body, and unregisters
 * it on dispose. The kind picks the list: ENDICON uses trailingIconHandlers and STARTICON uses
 * startIconHandlers.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// Pushes the handler onto the scaffold state's handler stack while the effect is active.
internal class IconPressedEffect(
    private val state: PrePassAppScaffoldState,
    private val onPressed: () -> Unit,
    private val kind: Kind,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            Kind.ENDICON -> {
                state.trailingIconHandlers.addLast(onPressed)
                // remove drops a single matching entry, so a handler added twice stays registered
                // once after one dispose.
                scope.onDispose { state.trailingIconHandlers.remove(onPressed) }
            }
            Kind.STARTICON -> {
                state.startIconHandlers.addLast(onPressed)
                scope.onDispose { state.startIconHandlers.remove(onPressed) }
            }
        }

    enum class Kind {
        STARTICON, ENDICON
    }
}
