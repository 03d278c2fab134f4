/*
 * Implements TransactionLock by running each action inside a Room database transaction.
 */
package com.pribedex.mobile.app.core.data.common.datasource

import androidx.room.withTransaction
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import kotlinx.coroutines.flow.MutableStateFlow

class RoomTransactionLock(
    private val db: PrePassDataBase,
) : TransactionLock {

    /**
     * Starts false and is never set here, so transactionAware flows using this lock never wait.
     */
    private val _isLocked = MutableStateFlow(false)
    override val isLocked
        get() = _isLocked

    override suspend fun <T> lock(action: suspend () -> T): T = db.withTransaction { action() }
}
