package com.pribedex.mobile.app.core.data.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * Dagger Factory type for another Retrofit binding, marked with the generated, qualifier and scope
 * metadata annotations that Dagger reads when wiring the component.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetrofitModule_ProvideAlternateNoAuthRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    throw null;
  }
}
