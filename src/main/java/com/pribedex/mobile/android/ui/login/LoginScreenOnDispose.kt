/*
 * Undoes LoginScreen's observer registration: Compose calls dispose when that DisposableEffect
 * leaves composition or its lifecycleOwner key changes, removing the observer from that owner.
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Cleanup tasks called when the [LoginScreen] is disposed.
 */
internal class LoginScreenOnDispose(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }

}
