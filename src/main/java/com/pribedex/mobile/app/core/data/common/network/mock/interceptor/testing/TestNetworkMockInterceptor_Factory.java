/*
 * Dagger Factory for TestNetworkMockInterceptor that needs no injected dependencies and builds the
 * interceptor with its no-argument constructor.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TestNetworkMockInterceptor_Factory implements Factory<TestNetworkMockInterceptor> {
  @Override
  public TestNetworkMockInterceptor get() {
    // A new interceptor comes back on every call and none is cached, so any state it holds is not
    // shared between separate get calls.
    return new TestNetworkMockInterceptor();
  }

  public static final class InstanceHolder {
  }
}
