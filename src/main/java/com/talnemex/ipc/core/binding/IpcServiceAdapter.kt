/*
 * Describes a connectable service handle: its connection state, the service object, and suspending
 * connect and disconnect.
 */
package com.talnemex.ipc.core.binding

interface IpcServiceAdapter<T> {
    val isConnected: Boolean
    val service: T

    suspend fun connect()
    suspend fun disconnect()
}
