/*
 * Chooses which remote service backs a Connection. The flag is evaluated once, while the
 * connection is built. It picks either the target service with targetTransform or the legacy
 * service with legacyTransform, and each transform turns its bound interface Result into the
 * shared Methods type.
 */
package com.talnemex.vehicledatasdk.util

import android.os.IInterface
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import timber.log.Timber

inline fun <Methods : AidlMethods, reified TargetServiceInterface : IInterface, reified LegacyServiceInterface : IInterface> legacySupportedRemoteServiceConnection(
  noinline shouldUseTargetService: () -> Boolean,
  targetService: CoreService<TargetServiceInterface>,
  legacyService: CoreService<LegacyServiceInterface>,
  noinline targetTransform: (Result<TargetServiceInterface>) -> Methods,
  noinline legacyTransform: (Result<LegacyServiceInterface>) -> Methods
): Connection<Methods> {

  // Only the chosen service is handed to RemoteServiceConnection, so a later change to the flag
  // does not affect a connection that is already built.
  return if (shouldUseTargetService()) {
    Timber.i("ConnectionManager is data source")
    RemoteServiceConnection(targetService, targetTransform)
  } else {
    Timber.i("PSCore is data source")
    RemoteServiceConnection(legacyService, legacyTransform)
  }
}
