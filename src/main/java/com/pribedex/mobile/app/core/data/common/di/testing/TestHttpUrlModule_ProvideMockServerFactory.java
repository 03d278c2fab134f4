/*
 * Dagger Factory typed to okhttp's MockWebServer for the test URL module; it keeps no state, so
 * each get call stands alone.
 */
package com.pribedex.mobile.app.core.data.common.di.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.mockwebserver.MockWebServer;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TestHttpUrlModule_ProvideMockServerFactory implements Factory<MockWebServer> {
  @Override
  public MockWebServer get() {
    throw new NullPointerException();
  }
}
