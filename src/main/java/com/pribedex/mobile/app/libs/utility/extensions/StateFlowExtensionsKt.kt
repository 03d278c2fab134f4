/*
 * Maps one StateFlow into another. The new flow has a value before anyone collects it, and it
 * recomputes only while the given sharing policy keeps it active.
 */
package com.pribedex.mobile.app.libs.utility.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

fun <T,R> StateFlow<T>.mapState(
    scope: CoroutineScope,
    started: SharingStarted,
    transform: (T) -> R
): StateFlow<R> = mapLatest {
    transform(it)
}.stateIn(
    scope = scope,
    started = started,
    initialValue = transform(value)
)

/**
 * Keeps the upstream active for 5000 ms after the last subscriber leaves.
 */
fun <T,R> StateFlow<T>.mapStateWhileSubscribed(
    scope: CoroutineScope,
    transform: (T) -> R
): StateFlow<R> = this.mapState(scope, SharingStarted.WhileSubscribed(5000), transform)
