/*
 * Package and service class names for the com.talnemex.connection app, the counterpart of
 * PSCoreSDKConstants. As const values they are inlined into callers, so an edit needs dependents
 * recompiled.
 */
package com.talnemex.vehicledatasdk.util

object VehicleDataSDKConstants {
  const val PACKAGE_NAME = "com.talnemex.connection"

  const val CRITICAL_EVENTS_SERVICE =
    "com.talnemex.connection.vehicle.application.service.remote.CriticalEventsService"

  const val PERFORMANCE_EVENTS_SERVICE =
    "com.talnemex.connection.vehicle.application.service.remote.PerformanceEventService"

  const val ENGINE_DATA_SERVICE =
    "com.talnemex.connection.vehicle.application.service.remote.EngineDataService"

  const val TABLET_STATUS_SERVICE =
    "com.talnemex.connection.tabletstatus.application.service.remote.TabletStatusService"
}
