/*
 * Dagger-generated factory that a component calls to obtain TestVehicleRoutesNetworkMockHandler
 * instances.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestVehicleRoutesNetworkMockHandler_Factory implements Factory<TestVehicleRoutesNetworkMockHandler> {
  /**
   * Builds a new handler with the no-argument constructor on every call, so each caller gets its
   * own object and no state is shared between them.
   */
  @Override
  public TestVehicleRoutesNetworkMockHandler get() {
    return new TestVehicleRoutesNetworkMockHandler();
  }

  public static final class InstanceHolder {
  }
}
