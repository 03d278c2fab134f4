/*
 * Dagger-generated factory that a component calls to obtain TestNetworkConnectivityMonitor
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
public final class TestNetworkConnectivityMonitor_Factory implements Factory<TestNetworkConnectivityMonitor> {
  /**
   * Builds a new instance with the no-argument constructor on every call, so two calls never
   * return the same object.
   */
  @Override
  public TestNetworkConnectivityMonitor get() {
    return new TestNetworkConnectivityMonitor();
  }

  public static final class InstanceHolder {
  }
}
