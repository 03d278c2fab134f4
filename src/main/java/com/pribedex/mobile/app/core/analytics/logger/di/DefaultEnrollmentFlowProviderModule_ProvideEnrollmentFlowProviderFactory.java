/*
 * Dagger Factory behind the module method that supplies an EnrollmentFlowProvider, tying requests
 * for that type to the DefaultEnrollmentFlowProvider implementation.
 */
package com.pribedex.mobile.app.core.analytics.logger.di;

import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider;
import com.pribedex.mobile.app.core.analytics.logger.DefaultEnrollmentFlowProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultEnrollmentFlowProviderModule_ProvideEnrollmentFlowProviderFactory implements Factory<EnrollmentFlowProvider> {
  @Override
  public EnrollmentFlowProvider get() {
    // A new DefaultEnrollmentFlowProvider is built on every call and handed out under the
    // EnrollmentFlowProvider type, so callers depend only on that type.
    return new DefaultEnrollmentFlowProvider();
  }

  public static final class InstanceHolder {
  }
}
