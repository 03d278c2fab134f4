/*
 * Dagger factory that hands AlwaysAvailablePlayServicesMonitor to the graph without injecting
 * anything into it.
 */
package com.pribedex.mobile.app.core.googleplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlwaysAvailablePlayServicesMonitor_Factory implements Factory<AlwaysAvailablePlayServicesMonitor> {
  @Override
  public AlwaysAvailablePlayServicesMonitor get() {
    // The monitor has a no-argument constructor and no scope is set, so each get() call builds a
    // new instance.
    return new AlwaysAvailablePlayServicesMonitor();
  }

  public static final class InstanceHolder {
  }
}
