/*
 * Dagger factory for GetAutoPayUseCase; it holds no providers or state, so a caller asking get()
 * for the use case receives no instance.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAutoPayUseCase_Factory implements Factory<GetAutoPayUseCase> {
  @Override
  public GetAutoPayUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}
