/*
 * Dagger Factory for AlwaysAvailableNetworkAvailabilityMonitor, which needs no dependencies, so
 * get() builds it straight from the no-argument constructor. The empty nested InstanceHolder class
 * carries no state.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} which creates instances of
 * {@link com.pribedex.mobile.app.core.data.util.network.monitor.availability.AlwaysAvailableNetworkAvailabilityMonitor}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlwaysAvailableNetworkAvailabilityMonitor_Factory implements Factory<AlwaysAvailableNetworkAvailabilityMonitor> {
  @Override
  public AlwaysAvailableNetworkAvailabilityMonitor get() {
    // No instance is kept, so two get() calls return two distinct monitor objects unless a scope
    // or the caller caches one.
    return new AlwaysAvailableNetworkAvailabilityMonitor();
  }

  public static final class InstanceHolder {
  }
}
