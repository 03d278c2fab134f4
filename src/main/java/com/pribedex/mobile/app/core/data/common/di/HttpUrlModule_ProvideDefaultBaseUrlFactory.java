/*
 * Dagger factory that parses the fixed default mobile API address into an OkHttp HttpUrl through
 * HttpUrl.Companion.c, creating a new HttpUrl object on each get() call.
 */
package com.pribedex.mobile.app.core.data.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HttpUrlModule_ProvideDefaultBaseUrlFactory implements Factory<HttpUrl> {
  @Override
  public HttpUrl get() {
    return HttpUrl.Companion.c("https://mobile-api.vendor.example/");
  }

  public static final class InstanceHolder {
  }
}
