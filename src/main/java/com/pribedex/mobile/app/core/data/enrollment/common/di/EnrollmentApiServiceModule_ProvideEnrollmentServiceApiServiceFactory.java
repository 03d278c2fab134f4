/*
 * Dagger factory behind the EnrollmentApiService binding from EnrollmentApiServiceModule. Its
 * ScopeMetadata is empty, so the binding is unscoped and the component calls get() for each
 * request rather than caching one instance.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di;

import com.pribedex.mobile.app.core.data.enrollment.common.remote.EnrollmentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentApiServiceModule_ProvideEnrollmentServiceApiServiceFactory implements Factory<EnrollmentApiService> {
  @Override
  public EnrollmentApiService get() {
    throw null;
  }
}
