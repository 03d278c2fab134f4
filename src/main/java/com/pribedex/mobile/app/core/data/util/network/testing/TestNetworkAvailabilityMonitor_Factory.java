/*
 * Dagger-generated factory that a component calls to obtain TestNetworkAvailabilityMonitor
 * instances.
 */
package com.pribedex.mobile.app.core.data.util.network.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestNetworkAvailabilityMonitor_Factory implements Factory<TestNetworkAvailabilityMonitor> {
  /**
   * Builds a new instance with the no-argument constructor on every call, so two calls never
   * return the same object.
   */
  @Override
  public TestNetworkAvailabilityMonitor get() {
    return new TestNetworkAvailabilityMonitor();
  }

  public static final class InstanceHolder {
  }
}
