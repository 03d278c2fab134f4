/*
 * Dagger-generated Factory declared for TspLoadingViewModel, carrying the scope and qualifier
 * metadata annotations and overriding get with no constructor arguments.
 */
package com.pribedex.mobile.tsp.ui.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TspLoadingViewModel_Factory implements Factory<TspLoadingViewModel> {
  @Override
  public TspLoadingViewModel get() {
    throw null;
  }
}
