/*
 * Dagger factory for TestEnrollmentRoutesNetworkMockHandler. Each get() call builds a fresh
 * handler through its no-argument constructor, with no dependencies and no cached instance.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestEnrollmentRoutesNetworkMockHandler_Factory implements Factory<TestEnrollmentRoutesNetworkMockHandler> {
  @Override
  public TestEnrollmentRoutesNetworkMockHandler get() {
    return new TestEnrollmentRoutesNetworkMockHandler();
  }

  public static final class InstanceHolder {
  }
}
