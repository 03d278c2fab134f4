/*
 * Dagger Factory for DefaultEnrollmentFlowProvider; get() calls the no-argument constructor, so
 * each request gets a separate provider object and no other bindings must exist first.
 */
package com.pribedex.mobile.app.core.analytics.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultEnrollmentFlowProvider_Factory implements Factory<DefaultEnrollmentFlowProvider> {
  @Override
  public DefaultEnrollmentFlowProvider get() {
    return new DefaultEnrollmentFlowProvider();
  }

  public static final class InstanceHolder {
  }
}
