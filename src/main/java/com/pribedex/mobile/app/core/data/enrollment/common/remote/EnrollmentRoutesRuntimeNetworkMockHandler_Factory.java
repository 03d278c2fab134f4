/*
 * Dagger factory for EnrollmentRoutesRuntimeNetworkMockHandler. get() calls the no-argument
 * constructor, so every call returns a new handler and nothing is cached or injected.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentRoutesRuntimeNetworkMockHandler_Factory implements Factory<EnrollmentRoutesRuntimeNetworkMockHandler> {
  @Override
  public EnrollmentRoutesRuntimeNetworkMockHandler get() {
    return new EnrollmentRoutesRuntimeNetworkMockHandler();
  }

  public static final class InstanceHolder {
  }
}
