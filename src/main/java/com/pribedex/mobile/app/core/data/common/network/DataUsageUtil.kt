/*
 * Holds a single lazily created DataUsageUtil whose mutable totalBytes collects estimated traffic;
 * getInstance creates it on the first call while holding a lock.
 */
package com.pribedex.mobile.app.core.data.common.network

internal const val TAG = "DATA_USAGE_UTIL"

class DataUsageUtil  {

    var totalBytes: Long = 0
    companion object {
        private var instance: DataUsageUtil? = null

        @Synchronized
        fun getInstance(): DataUsageUtil {
            synchronized(DataUsageUtil::class) {
                if (null == instance) {
                    instance = DataUsageUtil()
                }
            }
            return instance!!
        }
    }
}
