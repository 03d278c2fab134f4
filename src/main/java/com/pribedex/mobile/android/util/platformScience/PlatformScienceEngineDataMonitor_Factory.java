/*
 * Dagger Factory for PlatformScienceEngineDataMonitor; its single get() method is the entry point
 * a component calls whenever it needs that monitor.
 */
package com.pribedex.mobile.android.util.platformScience;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlatformScienceEngineDataMonitor_Factory implements Factory<PlatformScienceEngineDataMonitor> {
  @Override
  public PlatformScienceEngineDataMonitor get() {
    throw null;
  }
}
