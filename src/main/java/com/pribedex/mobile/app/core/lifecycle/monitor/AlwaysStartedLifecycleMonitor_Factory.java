/*
 * Dagger factory that hands AlwaysStartedLifecycleMonitor to the graph without injecting anything
 * into it.
 */
package com.pribedex.mobile.app.core.lifecycle.monitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlwaysStartedLifecycleMonitor_Factory implements Factory<AlwaysStartedLifecycleMonitor> {
  @Override
  public AlwaysStartedLifecycleMonitor get() {
    // The monitor has a no-argument constructor and no scope is set, so each get() call builds a
    // new instance.
    return new AlwaysStartedLifecycleMonitor();
  }

  public static final class InstanceHolder {
  }
}
