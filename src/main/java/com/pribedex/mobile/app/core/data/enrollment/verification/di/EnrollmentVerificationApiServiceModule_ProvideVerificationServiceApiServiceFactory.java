/*
 * Implements Dagger's Factory contract for EnrollmentVerificationApiService, so a binding graph
 * can call get() for an instance; as written, get() builds nothing and every call throws a
 * NullPointerException.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.di;

import com.pribedex.mobile.app.core.data.enrollment.verification.remote.EnrollmentVerificationApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class EnrollmentVerificationApiServiceModule_ProvideVerificationServiceApiServiceFactory implements Factory<EnrollmentVerificationApiService> {
  @Override
  public EnrollmentVerificationApiService get() {
    throw null;
  }
}
