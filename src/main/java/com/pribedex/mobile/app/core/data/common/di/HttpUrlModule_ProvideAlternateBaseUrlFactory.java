/*
 * Dagger factory that parses a fixed alternate API address into an OkHttp HttpUrl through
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
public final class HttpUrlModule_ProvideAlternateBaseUrlFactory implements Factory<HttpUrl> {
  @Override
  public HttpUrl get() {
    return HttpUrl.Companion.c("https://api.vendor.example/");
  }

  public static final class InstanceHolder {
  }
}
