/*
 * Runs a request only when the remote version is high enough, and passes version-lookup failures
 * straight through.
 */
package com.talnemex.ipc.util

import com.talnemex.ipc.core.IpcResult
import com.talnemex.ipc.core.StatusException

object RemoteApiCheck {
    suspend fun <T> withMinVersion(
        targetVersion: Int,
        remoteVersionResult: IpcResult<Int>,
        request: suspend () -> IpcResult<T?>
    ): IpcResult<T?> = when (remoteVersionResult) {
        is IpcResult.Success -> {
            // With target 5, remote 3 fails with OlderRemote, while 0, negatives and 5 or more all
            // run the request.
            when (remoteVersionResult.data) {
                in 1 until targetVersion -> IpcResult.Failure(StatusException.OlderRemote)
                else -> request()
            }
        }

        is IpcResult.Failure -> IpcResult.Failure(remoteVersionResult.statusException)
    }
}
