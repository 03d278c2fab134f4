/*
 * Dagger Factory binding for ConnectivityManagerNetworkAvailabilityMonitor, carrying Dagger's
 * scope and qualifier metadata annotations. The class stores no fields and no providers for other
 * bindings, so get() is its only member and takes nothing from the component.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link com.pribedex.mobile.app.core.data.util.network.monitor.availability.ConnectivityManagerNetworkAvailabilityMonitor}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityManagerNetworkAvailabilityMonitor_Factory implements Factory<ConnectivityManagerNetworkAvailabilityMonitor> {
  @Override
  public ConnectivityManagerNetworkAvailabilityMonitor get() {
    throw null;
  }
}
