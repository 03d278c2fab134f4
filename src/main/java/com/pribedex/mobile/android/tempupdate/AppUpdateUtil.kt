/*
 * Declares checking for, observing, and completing an app update.
 */
package com.pribedex.mobile.android.tempupdate

import kotlinx.coroutines.flow.Flow

interface AppUpdateUtil {
    fun completeUpdate()
    fun getUpdateFlow(): Flow<Boolean>
    suspend fun checkForUpdate()
}
