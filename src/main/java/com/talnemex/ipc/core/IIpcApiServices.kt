package com.talnemex.ipc.core

/**
 * Common contract for one connection to a remote app's service. API calls report failures through
 * IpcResult instead of throwing, and a true result from connect only means the connection started,
 * not that it is still up.
 */
interface IIpcApiServices {

    /**
     * Defines the reconnect policy of methods like [IConnectionIpcApiServices.connect] and API
     * methods ([getRemoteServiceVersion][IIpcApiServices.getRemoteServiceVersion]) when the remote
     * app package is installed.
     */
    fun shouldReconnectOnRemoteAppPackageInstall(): Boolean

    /**
     * Returns remote provider's service version.
     */
    fun getRemoteServiceVersion(api: Api): IpcResult<Int>

    /**
     * Returns true if the remote app has been found on the device and is enabled; false otherwise.
     */
    fun checkRemoteApp(): Boolean

    /**
     * Connects
     * @see [IConnectionIpcApiServices.connect]
     * @param shouldReconnectOnRemoteAppPackageInstall see [IIpcApiServices.shouldReconnectOnRemoteAppPackageInstall]
     */
    fun connect(shouldReconnectOnRemoteAppPackageInstall: Boolean): Boolean

    /**
     * Connects to the remote service.
     * @return false if the connection could not be started and true otherwise.
     *
     * The connection may drop later, so a client that needs to be sure it is still connected
     * should check [IIpcApiServices.isConnected] or register event listeners.
     */
    fun connect(): Boolean

    /**
     * The way to check internal connection state to remote API.
     * Use it before sending any method requests if the application is connected to remote provider's service.
     */
    fun isConnected(): Boolean

    /**
     * Disconnects from the remote service.
     */
    fun disconnect()

    /**
     * Disconnects and releases the component.
     */
    fun destroy()
}
