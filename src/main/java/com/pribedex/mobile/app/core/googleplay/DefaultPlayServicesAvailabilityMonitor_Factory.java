/*
 * Dagger factory through which the graph obtains a DefaultPlayServicesAvailabilityMonitor; it
 * holds no Provider fields, so get() takes no injected dependencies.
 */
package com.pribedex.mobile.app.core.googleplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultPlayServicesAvailabilityMonitor_Factory implements Factory<DefaultPlayServicesAvailabilityMonitor> {
  @Override
  public DefaultPlayServicesAvailabilityMonitor get() {
    throw null;
  }
}
