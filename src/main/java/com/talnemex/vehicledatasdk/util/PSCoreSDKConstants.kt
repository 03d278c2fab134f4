/*
 * Package and service class names for the com.talnemex.pscore app. Because they are const, they
 * are inlined into callers at compile time, so changing a value only takes effect once the
 * dependent code is recompiled.
 */
package com.talnemex.vehicledatasdk.util

object PSCoreSDKConstants {
  const val PACKAGE_NAME = "com.talnemex.pscore"

  const val CES_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.enginedata.remote.CriticalEventSubscriptionService"

  const val CE_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.criticalevent.remote.CriticalEventsService"

  const val ECSS_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.enginedata.remote.EngineConnectionStateSubscriptionService"

  const val ED_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.vehicle.remote.EngineDataService"

  const val EEDS_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.vehicle.remote.EngineEventDataSubscriptionService"

  const val PE_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.performance.remote.PerformanceEventService"

  const val PES_SVC_CLASS_NAME =
    "com.talnemex.pscore.service.performance.remote.PerformanceEventSubscriptionService"
}
