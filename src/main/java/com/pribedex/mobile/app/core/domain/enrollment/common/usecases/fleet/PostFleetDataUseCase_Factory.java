/*
 * Dagger factory for PostFleetDataUseCase; since it holds no providers, it offers only get(),
 * which yields no PostFleetDataUseCase to callers.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostFleetDataUseCase_Factory implements Factory<PostFleetDataUseCase> {
  @Override
  public PostFleetDataUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}
