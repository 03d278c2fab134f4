/*
 * Turns a stream of service lifecycle events into boolean streams for the starting and stopping
 * states.
 */
package com.pribedex.mobile.app.core.components.service.helper

import com.pribedex.mobile.app.core.components.service.ServiceLifecycle
import com.pribedex.mobile.app.core.components.service.isStopping
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * True on ON_CREATE or ON_START; every other event maps to false.
 */
internal fun Flow<ServiceLifecycle>.mapIsStarting(): Flow<Boolean> {
    return map { lifecycle ->
        lifecycle == ServiceLifecycle.ON_CREATE || lifecycle == ServiceLifecycle.ON_START
    }
}

internal fun Flow<ServiceLifecycle>.mapIsStopping(): Flow<Boolean> {
    return map { lifecycle -> lifecycle.isStopping() }
}
