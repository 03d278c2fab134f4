/*
 * Declares the Api entry built from the WifiAssist class name and the number 1.
 */
package com.talnemex.ipc.core

import com.talnemex.connectionsdk.WifiAssist

object ConnectionApiSet {

    /**
     * Vehicle Connector IPC API
     */
    val VEHICLE_CONNECTOR_API = Api(WifiAssist::class.java.name, 1)
}
