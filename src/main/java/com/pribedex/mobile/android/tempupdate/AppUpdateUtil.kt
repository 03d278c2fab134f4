package com.pribedex.mobile.android.tempupdate

import kotlinx.coroutines.flow.Flow

interface AppUpdateUtil {
    /**
     * Nullable result, so callers must handle getting no info.
     */
    suspend fun fetchUpdateInfo(): AppUpdateInfo?
    fun getUpdateFlow(): Flow<Int>
    fun checkForUpdate()
}
