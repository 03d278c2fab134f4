/*
 * Dagger Factory typed to okhttp's HttpUrl for the test module's default base URL provider; it
 * holds no fields or dependencies.
 */
package com.pribedex.mobile.app.core.data.common.di.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TestHttpUrlModule_ProvideDefaultBaseUrlFactory implements Factory<HttpUrl> {
  @Override
  public HttpUrl get() {
    throw new NullPointerException();
  }
}
