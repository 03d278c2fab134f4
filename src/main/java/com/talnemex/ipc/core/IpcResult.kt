package com.talnemex.ipc.core

/**
 * An analogue of [kotlin.Result] which is returned by IPC methods and has additional [StatusException]
 */
sealed class IpcResult<out T> {
    data class Success<T>(val data: T) : IpcResult<T>()
    /**
     * T is unused here; it lets a Failure stand for any result type.
     */
    data class Failure<T>(
        val statusException: StatusException
    ) : IpcResult<T>()
}
