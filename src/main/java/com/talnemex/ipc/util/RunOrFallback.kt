/*
 * Chooses between a primary and a fallback action from the remote service version of one API. The
 * version is read synchronously, and both actions run on the calling thread. The callback only
 * hears about failures, which are posted through MainHandler.HANDLER.
 */
package com.talnemex.ipc.util

import com.talnemex.ipc.core.Api
import com.talnemex.ipc.core.IIpcApiServices
import com.talnemex.ipc.core.IpcResult
import com.talnemex.ipc.core.Result
import com.talnemex.ipc.core.Status
import com.talnemex.ipc.core.StatusException
import com.talnemex.ipc.core.convertFailure
import com.talnemex.ipc.core.listener.PendingCallback

/***
 * 用户需要在不同版本的API都能够使用（[minApiLevel]以上版本均支持），则应该使用[runOrFallback]来封装
 * 此API, 并提供所谓的[minApiLevel]基础版本回调（[primary]）和老版本备用回调（[fallback]）。
 *
 * @param minApiLevel 使用此API的最小版本，如果远端版本大于等于此版本将调用[primary]回调，否则，调用[fallback]
 * @param api 目标远端应用能力接口点
 * @param ipcApiServices IPC客户端API
 * @param primary 正常的IPC服务端执行
 * @param fallback 模拟IPC服务端执行
 * @param callback 如果执行失败，回调通知失败事件
 */
object RunOrFallback {

    @JvmStatic
    fun runOrFallback(
        minApiLevel: Int,
        api: Api,
        ipcApiServices: IIpcApiServices?,
        primary: Runnable,
        fallback: Runnable,
        callback: PendingCallback<Void>?
    ) {
        // A null services object makes this null, which selects the no-connection branch below.
        val remoteServiceVersion = ipcApiServices?.getRemoteServiceVersion(api)
        when (remoteServiceVersion) {
            is IpcResult.Success -> {
                val remoteVersionInt = remoteServiceVersion.data
                // Equal counts as new enough: with minApiLevel 3, remote 3 runs primary and remote
                // 2 runs fallback.
                if (remoteVersionInt >= minApiLevel) {
                    primary.run()
                } else {
                    fallback.run()
                }
            }

            is IpcResult.Failure -> {
                // Without a callback, a failed lookup runs neither action and nothing is reported.
                callback?.let {
                    val status = remoteServiceVersion.statusException
                    MainHandler.HANDLER.post { deliverFailure(it, status) }
                }
            }

            null -> {
                callback?.let { MainHandler.HANDLER.post { deliverNoService(it) } }
            }
        }
    }

    private fun deliverFailure(callback: PendingCallback<Void>, status: StatusException) {
        // Data stays null, and convertFailure turns the exception into the status the callback
        // receives.
        val r = Result<Void>(null, status.convertFailure())
        callback.onDataReceived(r)
    }

    private fun deliverNoService(callback: PendingCallback<Void>) {
        // Works like deliverFailure but always uses the fixed NO_SERVICE_CONNECTION status.
        val r = Result<Void>(null, Status.NO_SERVICE_CONNECTION)
        callback.onDataReceived(r)
    }
}
