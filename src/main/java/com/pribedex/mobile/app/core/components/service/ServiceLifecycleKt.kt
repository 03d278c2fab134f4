package com.pribedex.mobile.app.core.components.service

/**
 * True if the lifecyle is in the process of stopping/stopped.
 */
fun ServiceLifecycle.isStopping(): Boolean {
    // Only ON_STOP and ON_DESTROY count. Every other state reports false.
    return when (this) {
        ServiceLifecycle.ON_STOP -> true
        ServiceLifecycle.ON_DESTROY -> true
        else -> false
    }
}
