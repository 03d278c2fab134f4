/*
 * Defines a lock that runs an action exclusively and reports its state as a flow; being sealed,
 * its implementations stay in this module.
 */
package com.pribedex.mobile.app.core.data.common.datasource

import kotlinx.coroutines.flow.Flow

sealed interface TransactionLock {
    val isLocked: Flow<Boolean>
    suspend fun <T> lock(action: suspend () -> T): T
}
