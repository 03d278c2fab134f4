/*
 * Dagger Factory for DataUsageInterceptor with no injected dependencies, building the interceptor
 * through its no-argument constructor.
 */
package com.pribedex.mobile.app.core.data.common.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DataUsageInterceptor_Factory implements Factory<DataUsageInterceptor> {
  @Override
  public DataUsageInterceptor get() {
    // Each call returns a fresh instance and nothing is cached, so callers needing one shared
    // interceptor must keep it themselves.
    return new DataUsageInterceptor();
  }

  public static final class InstanceHolder {
  }
}
