/*
 * Implements LogInfoRepository over the Room LogInfoDao, turning stored log rows into domain
 * LogInfo objects.
 */
package com.pribedex.mobile.app.core.data.logInfo

import com.pribedex.mobile.app.core.data.logInfo.local.LogInfoDao
import com.pribedex.mobile.app.core.domain.logInfo.LogInfoRepository
import com.pribedex.mobile.app.core.domain.logInfo.models.LogInfo
import javax.inject.Inject

class DefaultLogInfoRepository @Inject constructor(val logInfoDao: LogInfoDao) : LogInfoRepository {
    /**
     * Loads every row through the DAO's getAll and copies each field one to one into a LogInfo.
     * The list keeps the DAO's order, and an empty table gives an empty list.
     */
    suspend fun getAllLogInfo(): List<LogInfo> {
        return logInfoDao.getAll().map {
            LogInfo(
                id = it.id,
                time = it.time,
                humanTime = it.humanTime,
                info = it.info,
                currentLatitude = it.currentLatitude,
                currentLongitude = it.currentLongitude,
                fenceId = it.fenceId,
                fenceName = it.fenceName,
                fenceLatitude = it.fenceLatitude,
                fenceLongitude = it.fenceLongitude,
                inside = it.inside,
                mph = it.mph,
                course = it.course,
                background = it.background
            )
        }
    }
}
