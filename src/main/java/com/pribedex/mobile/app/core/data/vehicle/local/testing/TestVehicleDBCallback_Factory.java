/*
 * Dagger-generated factory that a component calls to obtain TestVehicleDBCallback instances.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestVehicleDBCallback_Factory implements Factory<TestVehicleDBCallback> {
  /**
   * Builds a new callback with the no-argument constructor on every call; no instance is cached or
   * reused.
   */
  @Override
  public TestVehicleDBCallback get() {
    return new TestVehicleDBCallback();
  }

  public static final class InstanceHolder {
  }
}
