package com.pribedex.mobile.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.pribedex.mobile.app.libs.utility.extensions.mapState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * A Jetpack Compose-specific version of [mapState] that uses composition-aware values
 * ([rememberCoroutineScope]) by default. This is a way to remain in Compose and avoid allocating a new
 * [StateFlow] in a composition thread.
 */
@Composable
fun <T, K> StateFlow<T>.mapStateInCompose(
    scope: CoroutineScope = rememberCoroutineScope(),
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L),
    transform: (T) -> K,
): StateFlow<K> {
    // A new StateFlow is built whenever a key changes. A transform lambda recreated on each
    // recomposition changes the key each time.
    return remember(this, scope, started, transform) {
        this.mapState(scope, started, transform)
    }
}
