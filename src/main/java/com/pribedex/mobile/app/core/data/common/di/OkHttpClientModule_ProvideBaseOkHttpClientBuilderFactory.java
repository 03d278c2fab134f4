/*
 * Returns a new OkHttpClient.Builder on every call, preset with two 120-second durations and one
 * 30-second duration. Each caller can add its own interceptors or settings without touching
 * another caller's builder.
 */
package com.pribedex.mobile.app.core.data.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OkHttpClientModule_ProvideBaseOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public static OkHttpClient.Builder provideBaseOkHttpClientBuilder() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    // b and d each receive 120 seconds. The field v is assigned the result of Util.b(30, SECONDS)
    // directly rather than through a builder method.
    builder.b(120L, unit);
    builder.d(120L, unit);
    builder.v = Util.b(30L, unit);
    return builder;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideBaseOkHttpClientBuilder();
  }

  public static final class InstanceHolder {
  }
}
