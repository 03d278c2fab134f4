/*
 * Dagger factory through which the graph obtains a LocationWithPredictionMonitor; it holds no
 * Provider fields, so get() takes no injected dependencies.
 */
package com.pribedex.mobile.app.core.location.monitor.prediction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationWithPredictionMonitor_Factory implements Factory<LocationWithPredictionMonitor> {
  @Override
  public LocationWithPredictionMonitor get() {
    throw null;
  }
}
