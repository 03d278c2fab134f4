/*
 * Dagger factory for PostCompanyDetailsUseCase; because it lacks any dependency providers, its
 * get() cannot create the use case and no caller receives an instance from it.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostCompanyDetailsUseCase_Factory implements Factory<PostCompanyDetailsUseCase> {
  @Override
  public PostCompanyDetailsUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}
